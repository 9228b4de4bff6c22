/*
 * Holds one gallery image's content URI and file modification time, plus a chosen flag and
 * optional thumbnail bounds, and can be passed through a Parcel. The Parcel constructor reads the
 * fields in the same order writeToParcel writes them.
 */
package com.alveren.image_pick;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ThumbViewInfo implements Parcelable {
    private Uri uri;
    private long lastModified;
    private int isChoosed = 0;// 0:未选中，1:选中
    private Rect mBounds;// 缩略图的位置和大小

    public ThumbViewInfo(Uri uri, long lastModified) {
        this.uri = uri;
        this.lastModified = lastModified;
    }

    public void setLastModified(long lastModified) {
    }

    public long getLastModified() {
        return lastModified;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Rect getBounds() {
        return mBounds;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }

    protected ThumbViewInfo(Parcel in) {
        // The read order must match writeToParcel exactly: URI string, chosen flag, time, then
        // Rect.
        uri = Uri.parse(in.readString());
        isChoosed = in.readInt();
        lastModified = in.readLong();
        mBounds = in.readParcelable(Rect.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The URI must be non-null here, since toString is called on it.
        dest.writeString(uri.toString());
        dest.writeInt(isChoosed);
        dest.writeLong(lastModified);
        dest.writeParcelable(mBounds, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ThumbViewInfo> CREATOR = new Creator<ThumbViewInfo>() {
        @Override
        public ThumbViewInfo createFromParcel(Parcel in) {
            return new ThumbViewInfo(in);
        }

        @Override
        public ThumbViewInfo[] newArray(int size) {
            return new ThumbViewInfo[size];
        }
    };

    public boolean isChoosed() {
        // Any non-zero value counts as chosen; setChoosed and switchChoosed only ever store 0 or
        // 1.
        return isChoosed == 0 ? false : true;
    }

    public void setChoosed(boolean isChoosed) {
        this.isChoosed = isChoosed ? 1 : 0;
    }

    public void switchChoosed() {
        this.isChoosed = isChoosed == 0 ? 1 : 0;
    }
}
