// Stand-in for the channel's ad layer: told whether a rewarded video earned its reward.
package a.b.c;

public interface MiddleADCallBack {
    void ADreward(boolean rewarded);
}
