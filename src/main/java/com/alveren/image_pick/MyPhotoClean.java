/*
 * Keeps a photo folder down to a fixed number of images by deleting the oldest ones. The method
 * lists the folder, wraps each .jpg, .jpeg or .png file with its last-modified time, sorts the
 * wrappers newest first with the comparator, then deletes files from the end of the sorted list.
 */
package com.alveren.image_pick;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MyPhotoClean {
    // 最多缓存这么多个图片
    private static final int MAX_CACHE_PHOTO_COUNT = 20;

    // 保持只能缓这么多图,否则就一个个删除
    public void checkAndCleanTooOldPhoto(String photopath) {
        File picFiles = new File(photopath);
        File[] pics = picFiles.listFiles();
        if (pics == null) {
            return;
        }

        int count = pics.length;
        // The quick exit counts every entry, not just images, so a folder holding 20 or fewer
        // entries of any kind is never scanned.
        if (count <= MAX_CACHE_PHOTO_COUNT) {
            return;
        }

        // 收集图片文件
        ArrayList<stMyCameraPhoto> oldpic_list = new ArrayList<stMyCameraPhoto>();
        for (File file : pics) {
            if (file.getName().endsWith(".jpg") || file.getName().endsWith(".jpeg") || file.getName().endsWith(".png")) {
                stMyCameraPhoto photo = new stMyCameraPhoto(file, file.lastModified());
                oldpic_list.add(photo);
            }
        }
        // From here only image files count: with 25 images the loop below deletes 5, while 20 or
        // fewer images makes the loop bound zero or negative, so nothing is deleted.
        count = oldpic_list.size();

        // 按修改时间从新到旧排序
        Collections.sort(oldpic_list, new FileComparator());

        // 从最旧的开始删除
        for (int i = 0; i < count - MAX_CACHE_PHOTO_COUNT; i++) {
            // The list is sorted newest first, so its last element is always the oldest image
            // left.
            int toDelIndex = oldpic_list.size() - 1;

            // 删除文件
            File file = oldpic_list.get(toDelIndex).file;
            file.delete();

            // 删除引用
            oldpic_list.remove(toDelIndex);
        }
    }

    private class stMyCameraPhoto {
        File file;
        long lastModified;

        public stMyCameraPhoto(File file, long lastModified) {
            this.file = file;
            this.lastModified = lastModified;
        }

    }

    private class FileComparator implements Comparator<stMyCameraPhoto> {
        @Override
        public int compare(stMyCameraPhoto file1, stMyCameraPhoto file2) {
            // Returns 1 when the first item is older, so older items sort later in the list.
            if (file1.lastModified < file2.lastModified) {
                return 1;
            } else if (file1.lastModified == file2.lastModified) {
                return 0;
            } else {
                return -1;
            }
        }
    }
}
