/*
 * A BaseView that also reports page size and index for paged loading.
 */
package com.ralvivik.fbdstore.base;

public interface PagingView extends BaseView {

    int getPageSize();

    int getPageIndex();

}
