/*
 * Plain holder whose fields start null and stay null unless a setter runs, so callers copying them
 * can pass null on.
 */
package android.support.sdk.ads.storage;

/**
 * Channel and sub-channel read from a channel reply.
 */
public class ChannelInfo {
    private String channel;
    private String subChannel;

    public String getChannel() {
        return this.channel;
    }

    public void setChannel(final String channel) {
        this.channel = channel;
    }

    public String getSubChannel() {
        return this.subChannel;
    }

    public void setSubChannel(final String subChannel) {
        this.subChannel = subChannel;
    }
}
