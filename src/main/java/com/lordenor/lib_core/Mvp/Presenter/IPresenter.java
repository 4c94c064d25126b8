/*
 * Presenters' one call, destroy(), which BasePresenter answers by dropping its view and model.
 */
package com.lordenor.lib_core.Mvp.Presenter;

public interface IPresenter {

    void destroy();
}
