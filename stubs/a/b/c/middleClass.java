// Stand-in for the channel's ad layer: it prints each ad that it would show.
package a.b.c;

public class middleClass {
    private static final middleClass instance = new middleClass();

    public static middleClass getInstance() {
        return instance;
    }

    public void InsertAD(boolean flag) {
        System.out.println("middleClass InsertAD " + flag + ": interstitial shown");
    }

    public void Video(boolean flag, MiddleADCallBack callBack) {
        System.out.println("middleClass Video " + flag + ": rewarded video shown");
        // The stand-in's video always plays to its end.
        callBack.ADreward(true);
    }
}
