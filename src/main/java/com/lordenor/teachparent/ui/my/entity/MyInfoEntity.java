/*
 * Holds the getCollectionAndLike response: BaseResult status plus a data object with two counts.
 * Both counts are primitive ints, so an unfilled count reads as 0.
 */
package com.lordenor.teachparent.ui.my.entity;

import com.lordenor.lib_core.Http.BaseResult;

/**
 * How many articles this user has collected and liked, from getCollectionAndLike.
 */
public class MyInfoEntity extends BaseResult {

    private MyInfoDataBean data;

    public MyInfoDataBean getData() {
        return data;
    }

    public static class MyInfoDataBean {

        private int collectionCount;
        private int likeCount;

        public int getCollectionCount() {
            return collectionCount;
        }

        public int getLikeCount() {
            return likeCount;
        }
    }
}
