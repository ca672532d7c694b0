/*
 * Passes URL-keyed cache reads, writes and deletions through to the file cache for the given
 * context, fetching that cache again on every call.
 */
package com.evderex.ztjtest.filecache;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class CacheData
{
	public InputStream getFile(Context context,String url) throws IOException
	{
		// The URL string serves as the cache key for get, put and delete alike.
		FileCacheUtil cache = FileCacheUtil.getFileCache(context);
		return cache.get(url);
	}
	
	public void putFile(Context context, String url, InputStream inputStream) throws IOException
	{
		FileCacheUtil cache = FileCacheUtil.getFileCache(context);
		cache.put(url, inputStream);
	}
	
	public void deleteFile(Context context, String url) throws IOException
	{
		FileCacheUtil cache = FileCacheUtil.getFileCache(context);
		cache.delete(url);
	}
	
}
