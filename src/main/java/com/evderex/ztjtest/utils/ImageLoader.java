package com.evderex.ztjtest.utils;

/**
 * Only the type of an unused imageLoader field in four list adapters (FeedsListAdapter,
 * RecordsListAdapter, EntryIncomeRecordsListAdapter, NotificationListAdapter); nothing creates or
 * calls it, so it is empty.
 */
public class ImageLoader {
}
