package app.callback2;

/**
 * 成功回调
 */
public interface OnCompleteListener {

    /**
     * 完成
     */
    void onComplete();
}
