/*
 * Holds an activity reply: code and message, then a DataBean with the title, two pairs of start
 * and end times, a ContentBean and the store's contact data. ContentBean holds the rule text, one
 * required subject with its parts, and two lists of giveaways, gifts and given services. The two
 * giveaway classes are both Serializable and Parcelable and share the same three fields, including
 * a checked flag that starts false and travels with the item in either form. Every other class is
 * only Serializable, and nothing here parses times or prices.
 */
package com.garviro.plus.project.boss.fragment.speedusers.beans;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class ActivityDetailBean implements Serializable {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All time fields are plain text with no format checked; start/end and
     * activity_start/activity_end are two independent pairs, and nothing here orders them.
     */
    public static class DataBean implements Serializable {

        private String title;
        private String start_time;
        private String end_time;
        private String activity_start_time;
        private String activity_end_time;
        /**
         * content and store_info start null and stay null when the reply omits them, so read them
         * with a null check.
         */
        private ContentBean content;
        private StoreInfoBean store_info;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getActivity_start_time() {
            return activity_start_time;
        }

        public void setActivity_start_time(String activity_start_time) {
            this.activity_start_time = activity_start_time;
        }

        public String getActivity_end_time() {
            return activity_end_time;
        }

        public void setActivity_end_time(String activity_end_time) {
            this.activity_end_time = activity_end_time;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public void setStore_info(StoreInfoBean store_info) {
            this.store_info = store_info;
        }

        /**
         * Holds the rule text, the required subject and two giveaway lists; either list may be
         * null on its own.
         */
        public static class ContentBean implements Serializable {

            private String rule;
            private MustSubjectBean must_subject;
            private List<GiftBean> gift;
            private List<GiveServiceBean> give_service;

            public String getRule() {
                return rule;
            }

            public void setRule(String rule) {
                this.rule = rule;
            }

            public MustSubjectBean getMust_subject() {
                return must_subject;
            }

            public void setMust_subject(MustSubjectBean must_subject) {
                this.must_subject = must_subject;
            }

            public List<GiftBean> getGift() {
                return gift;
            }

            public void setGift(List<GiftBean> gift) {
                this.gift = gift;
            }

            public List<GiveServiceBean> getGive_service() {
                return give_service;
            }

            public void setGive_service(List<GiveServiceBean> give_service) {
                this.give_service = give_service;
            }

            /**
             * Parcelable and Serializable at once: Parcel paths go through writeToParcel and the
             * Parcel constructor, while Java serialization copies all three fields.
             */
            public static class GiftBean implements Serializable, Parcelable {

                private String name;
                /**
                 * Price as text; no currency or number format is checked.
                 */
                private String price;
                /**
                 * Starts false when built with the no-argument constructor, and is carried through
                 * both Parcel and Java serialization.
                 */
                private boolean checked;

                public GiftBean() {
                }

                /**
                 * Reads fields in the exact order writeToParcel writes them: name, price, then one
                 * byte for checked. Changing one side without the other shifts every later value.
                 */
                protected GiftBean(Parcel in) {
                    name = in.readString();
                    price = in.readString();
                    // Any nonzero byte counts as true, so the 1 written by writeToParcel reads
                    // back as true and 0 as false.
                    checked = in.readByte() != 0;
                }

                /**
                 * Android looks up a public static field named CREATOR to rebuild instances from a
                 * Parcel, so this name and these modifiers must stay.
                 */
                public static final Creator<GiftBean> CREATOR = new Creator<GiftBean>() {
                    @Override
                    public GiftBean createFromParcel(Parcel in) {
                        return new GiftBean(in);
                    }

                    // newArray only allocates an array of nulls of the requested size; it fills
                    // nothing.
                    @Override
                    public GiftBean[] newArray(int size) {
                        return new GiftBean[size];
                    }
                };

                /**
                 * Returns 0 because no field is a file descriptor.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(name);
                    dest.writeString(price);
                    // Writes the boolean as one byte, 1 for true and 0 for false, to match the
                    // read in the Parcel constructor.
                    dest.writeByte((byte) (checked ? 1 : 0));
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

            }

            /**
             * Field for field the same as GiftBean, including the Parcel byte order, yet a
             * separate type; a change to one is not carried into the other.
             */
            public static class GiveServiceBean implements Serializable, Parcelable {

                private String name;
                private String price;
                private boolean checked;

                public GiveServiceBean() {
                }

                /**
                 * Must read name, price and checked in the same order that writeToParcel writes
                 * them; a mismatch shifts all later fields.
                 */
                protected GiveServiceBean(Parcel in) {
                    name = in.readString();
                    price = in.readString();
                    checked = in.readByte() != 0;
                }

                /**
                 * Required under exactly this name for Android to recreate GiveServiceBean items
                 * from a Parcel.
                 */
                public static final Creator<GiveServiceBean> CREATOR = new Creator<GiveServiceBean>() {
                    @Override
                    public GiveServiceBean createFromParcel(Parcel in) {
                        return new GiveServiceBean(in);
                    }

                    @Override
                    public GiveServiceBean[] newArray(int size) {
                        return new GiveServiceBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(name);
                    dest.writeString(price);
                    // Encodes checked as 1 or 0 so that the constructor's nonzero test restores
                    // it.
                    dest.writeByte((byte) (checked ? 1 : 0));
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

            }

            /**
             * Required subject: its name, a discount as text and the list of parts it uses; the
             * discount is not parsed or applied here.
             */
            public static class MustSubjectBean implements Serializable {

                private String subject_name;
                private String discount;
                private List<PartsBean> parts;

                public String getSubject_name() {
                    return subject_name;
                }

                public void setSubject_name(String subject_name) {
                    this.subject_name = subject_name;
                }

                public String getDiscount() {
                    return discount;
                }

                public void setDiscount(String discount) {
                    this.discount = discount;
                }

                public List<PartsBean> getParts() {
                    return parts;
                }

                public void setParts(List<PartsBean> parts) {
                    this.parts = parts;
                }

                /**
                 * A part of the required subject that carries only its name; it is a different
                 * class from the parts of RepairRatetBean despite having the same simple name.
                 */
                public static class PartsBean implements Serializable {

                    private String name;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                }
            }
        }

        /**
         * Store name, address, contact name and mobile, all text passed through unchanged.
         */
        public static class StoreInfoBean implements Serializable {

            private String store_name;
            private String address;
            private String link_name;
            private String link_mobile;

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLink_name() {
                return link_name;
            }

            public void setLink_name(String link_name) {
                this.link_name = link_name;
            }

            public String getLink_mobile() {
                return link_mobile;
            }

            public void setLink_mobile(String link_mobile) {
                this.link_mobile = link_mobile;
            }

        }
    }
}
