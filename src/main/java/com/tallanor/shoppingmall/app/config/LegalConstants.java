/*
 * Fixed page sizes for each paged list; as interface fields they are implicitly public, static and
 * final.
 */
package com.tallanor.shoppingmall.app.config;

public interface LegalConstants {
    Integer addressPageSize = 30;
    Integer goodsPageSize = 10;
    Integer categoryPageSize = 40;
    Integer orderPageSize = 30;
    Integer onsellPageSize = 200;
    Integer favoritePageSize = 40;
    Integer commentPageSize = 40;
    Integer shopPageSize = 5;
}
