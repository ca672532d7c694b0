package com.evderex.ztjtest.utils;

/**
 * Type of the list adapters' imageLoader field; nothing calls it.
 */
public class ImageLoader {
}
