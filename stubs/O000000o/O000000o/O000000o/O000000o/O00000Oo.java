// Stand-in for a Glide bitmap transformation: centre-crops each picture to the given width and height.
package O000000o.O000000o.O000000o.O000000o;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class O00000Oo extends BitmapTransformation {
    private final int width, height;

    public O00000Oo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerCrop(pool, toTransform, width, height);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        digest.update(("crop" + width + "x" + height).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) { return o instanceof O00000Oo && ((O00000Oo) o).width == width && ((O00000Oo) o).height == height; }

    @Override
    public int hashCode() { return 31 * width + height; }
}
