/*
 * Holds one view per presenter, fixed at construction and reached by subclasses through getView().
 * The V bound ties each presenter to its module's contract.
 */
package com.bellanor.yishuncoach.base;

/**
 * Presenter 的基类，在构造方法里保存 View，子类的字段初始化就能用 getView()
 */
public abstract class BasePresenter<V extends BaseContract.View> implements BaseContract.Presenter {

    private V mView;

    public BasePresenter(V view) {
        mView = view;
    }

    protected V getView() {
        return mView;
    }
}
