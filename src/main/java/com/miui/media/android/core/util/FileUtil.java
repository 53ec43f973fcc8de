/*
 * Manages files under a miauto folder at the external storage root: image copies under image/,
 * small strings stored by Java serialization under data/, and a wipe of the folder's contents.
 * Every path goes through getOrCreateFile. It returns null when storage isn't mounted and
 * otherwise creates the folder and an empty file, so a read can meet an empty file before any
 * save. It also picks a cache directory and copies files through NIO channels. I/O errors are
 * printed and reported as false or null.
 */
package com.miui.media.android.core.util;

import android.os.Environment;
import android.text.TextUtils;

import com.miui.media.android.core.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.nio.channels.FileChannel;

import com.miui.media.android.core.log.Logger;

public class FileUtil {
	public static boolean copyFile(File src, File dst) {
		try {
			FileChannel inChannel = new FileInputStream(src).getChannel();
			FileChannel outChannel = new FileOutputStream(dst).getChannel();
			// Copies from position 0 for the source's full size; opening the FileOutputStream
			// first truncates any existing destination.
			outChannel.transferFrom(inChannel, 0, inChannel.size());
			inChannel.close();
			outChannel.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public static File getImageFile(String fileName) {
		// For example, 12345 becomes miauto12345.jpg; a name already ending in .jpg gets no second
		// suffix.
		String filePath = "miauto" + fileName;
		if (!filePath.endsWith(".jpg")) {
			filePath += ".jpg";
		}
		return getOrCreateFile("image/", filePath);
	}
	
	public static void saveString(String key, String value) {
		File file = getOrCreateFile("data/", key);
		// A null or empty value writes nothing and keeps any earlier content.
		if (file != null && !TextUtils.isEmpty(value)) {
			ObjectOutputStream oos = null;
			try {
				oos = new ObjectOutputStream(new FileOutputStream(file));
				oos.writeObject(value);
				oos.flush();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (oos != null) {
					try {
						oos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	public static String readString(String key) {
		File file = getOrCreateFile("data/", key);
		// The key check runs after getOrCreateFile, so the file may already have been created.
		if (!TextUtils.isEmpty(key) && file != null) {
			ObjectInputStream ois = null;
			try {
				// Only the String class descriptor may be resolved, and any other class or a proxy
				// raises InvalidClassException. The IOException catch turns that into null. A
				// plain String is stored as a string record with no class lookup, so the filter
				// only fires for other objects.
				ois = new ObjectInputStream(new FileInputStream(file)) {
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc)
							throws IOException, ClassNotFoundException {
						if (!String.class.getName().equals(desc.getName())) {
							throw new InvalidClassException(desc.getName());
						}
						return super.resolveClass(desc);
					}

					@Override
					protected Class<?> resolveProxyClass(String[] interfaces)
							throws IOException, ClassNotFoundException {
						throw new InvalidClassException("proxy");
					}
				};
				// An empty, freshly created file throws EOFException here, which also ends in
				// null.
				Object object = ois.readObject();
				if (object != null) {
					return (String) object;
				}
			} catch (IOException | ClassNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (ois != null) {
					try {
						ois.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return null;
	}

	/**
	 * 获取应用程序根路径
	 */
	public static String getAppRootPath() {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// The result is the external storage root plus /miauto/, always ending in a slash.
			return Environment.getExternalStorageDirectory().getPath() + File.separator + "miauto" + "/";
		}
		return null;
	}
	
	public static File getCacheDirectory() {
		// The internal cache is used only when external storage is both unmounted and removable.
		// Otherwise getExternalCacheDir is used, and it can return null when that storage is
		// unavailable.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				&& Environment.isExternalStorageRemovable()) {
			return BaseApplication.getInstance().getCacheDir();
		}
		return BaseApplication.getInstance().getExternalCacheDir();
	}
	
	private static File getOrCreateFile(String folder, String fileName) {
		String appRoot = getAppRootPath();
		if (TextUtils.isEmpty(appRoot)) {
			return null;
		}
		try {
			File dir = new File(appRoot, folder);
			// The result of mkdirs is ignored; if it fails, createNewFile throws and null is
			// returned.
			if (!dir.isDirectory()) {
				dir.mkdirs();
			}
			File file = new File(dir, fileName);
			if (!file.exists()) {
				file.createNewFile();
			}
			return file;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Deletes the contents of a directory, descending into
	 * all sub-directories.
	 * @param file  Directory whose contents are deleted.
	 * @return <code>true</code> when all contents were deleted.
	 */
	public static boolean deleteRecursively(File file) {
		boolean allDeleted = true;
		// listFiles gives null for a non-directory or a read error, in which case true is
		// returned.
		File[] subFiles = file.listFiles();
		if (subFiles != null) {
			for (File subFile : subFiles) {
				if (subFile.isDirectory()) {
					// The subdirectory is emptied first because File.delete removes only empty
					// directories.
					allDeleted &= deleteRecursively(subFile);
				}
				if (!subFile.delete()) {
					Logger.log("Failed to delete %s", subFile);
					allDeleted = false;
				}
			}
		}

		return allDeleted;
	}


	public static void clearAppDirectory() {
		String appPath = getAppRootPath();
		if (TextUtils.isEmpty(appPath)) return;

		File file = new File(appPath);
		if (file.exists()) {//递归删除子文件
			// The result is ignored, and the miauto folder itself stays because only its contents
			// are deleted.
			deleteRecursively(file);
		}
	}
}
