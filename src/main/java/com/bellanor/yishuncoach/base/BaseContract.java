/*
 * The empty Presenter marker and a View typed by its presenter let each module's contract pair a
 * view with the presenter it receives through setPresenter.
 */
package com.bellanor.yishuncoach.base;

/**
 * MVP 的基础契约，各模块的 Contract 继承它
 */
public interface BaseContract {

    interface Presenter {
    }

    interface View<T extends Presenter> {
        //显示错误信息
        void showError(String message);

        void setPresenter(T presenter);
    }
}
