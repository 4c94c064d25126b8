package com.lordenor.lib_core.Mvp.Model;

/**
 * Marker for models.
 */
public interface IModel {
}
