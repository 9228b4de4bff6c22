/*
 * Orders files by last-modified time: oldest first when isAsc is true, newest first otherwise.
 * Equal times compare as equal.
 */
package com.alveren.common.my_comparator;

import java.io.File;
import java.util.Comparator;

/**
 * 按文件修改时间排序, isAsc=true 从旧到新, false 从新到旧
 */
public class FileTimeComparator implements Comparator<File> {
    private final boolean isAsc;

    public FileTimeComparator(boolean isAsc) {
        this.isAsc = isAsc;
    }

    @Override
    public int compare(File file1, File file2) {
        int ret = Long.compare(file1.lastModified(), file2.lastModified());
        return isAsc ? ret : -ret;
    }
}
