/*
 * Builds lists of interstitial ad steps, each tagged "admob_int", from a unit id that DesCipher
 * decrypts out of a hex constant. Both list methods take the same path. They decrypt the built-in
 * id, then add it as the only step because the local key list is always null. Each call therefore
 * returns a one-element list. A failed decryption gives an empty-string id rather than an
 * exception.
 */
package four.pics.one.word.puzzle.guess.controller;

import com.mopub.ads.api.sequence.model.AdStep;

import four.pics.one.word.puzzle.guess.util.DesCipher;

import java.util.ArrayList;
import java.util.List;

public class AdUnitProvider {
    final public String primaryDataKey = "data03";
    final public String secondaryDataKey = "data01";
    SdkDataManager sdkData = SdkDataManager.getInstance();
    DesCipher desCipher = new DesCipher();

    /**
     * Wraps DesCipher.decrypt so that any exception is printed and becomes "". Callers can then
     * build an AdStep without handling the checked exceptions.
     */
    public String decrypt(String originStr) {
        String str;
        try {
            str = desCipher.decrypt(originStr);
        } catch (Exception e) {
            e.printStackTrace();
            str = "";
        }
        return str;
    }

    public ArrayList getAdmobInterstitials() {
        ArrayList<AdStep> list = new ArrayList<>();
        String key = decrypt("704F480CD24F6C589FC1925937726F62C3CEA43347E3C427712054C978F25F453C80BC9F6BDA3CFF");
        // no key list is loaded, so the built-in unit is always used
        List<String> adKeyList = null;
        // Only a non-null, non-empty list adds one step per key; otherwise the single decrypted id
        // becomes the only step.
        if (adKeyList != null && adKeyList.size() != 0){
            for (String adKey : adKeyList) {
                AdStep adUnit = new AdStep("admob_int", adKey);
                list.add(adUnit);
            }
        }else {
            AdStep adUnit = new AdStep("admob_int", key);
            list.add(adUnit);
        }

        return list;
    }

    /**
     * Returns the same one-step list as getAdmobInterstitials, decrypting the same constant again
     * on each call.
     */
    public ArrayList getAdmobInterstitialsAlt() {
        ArrayList<AdStep> list = new ArrayList<>();
        String key = decrypt("704F480CD24F6C589FC1925937726F62C3CEA43347E3C427712054C978F25F453C80BC9F6BDA3CFF");
        // no key list is loaded, so the built-in unit is always used
        List<String> adKeyList = null;
        if (adKeyList != null && adKeyList.size() != 0){
            for (String adKey : adKeyList) {
                AdStep adUnit = new AdStep("admob_int", adKey);
                list.add(adUnit);
            }
        }else {
            AdStep adUnit = new AdStep("admob_int", key);
            list.add(adUnit);
        }

        return list;
    }
}
