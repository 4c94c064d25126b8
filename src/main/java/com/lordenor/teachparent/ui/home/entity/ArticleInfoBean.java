/*
 * Declares a class with no fields or methods, so instances carry no data.
 */
package com.lordenor.teachparent.ui.home.entity;

public class ArticleInfoBean {
}
