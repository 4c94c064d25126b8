package com.lordenor.lib_core.Mvp.View;

/**
 * What every presenter may ask of its view.
 */
public interface IView {

    void showDialog();

    void hideDialog();

    void showMessage(String message);

    /**
     * The server answered 404.
     */
    void onNotFound();
}
