/*
 * Wraps a data object for one label: its id, the store_id it belongs to and the label text. The
 * inner DataBean implements Parcelable, so it can be put into an Android Bundle or Intent.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddLabelBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private String store_id;
        private String id;
        private String label;

        public DataBean() {
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        /**
         * Reads store_id, id and label in exactly the order writeToParcel writes them. Adding a
         * field means adding it at the same position in both methods.
         */
        protected DataBean(Parcel in) {
            store_id = in.readString();
            id = in.readString();
            label = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // No file descriptors are written, so the content flags are 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(store_id);
            dest.writeString(id);
            dest.writeString(label);
        }
    }
}
