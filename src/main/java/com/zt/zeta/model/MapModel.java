/*
 * Member list that MapPresenter fetches for LocationFragment. Latitude and longitude arrive as
 * strings and must be parsed to numbers. Because they can be empty, parsing without a check throws
 * NumberFormatException.
 */
package com.zt.zeta.model;

import java.util.List;

/**
 * 附近的会员；无经纬度时为空字符串
 */
public class MapModel extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String user_name;
        private String address;
        private String member_tag;
        private String latitude;
        private String longitude;

        public String getUser_name() {
            return user_name;
        }

        public String getAddress() {
            return address;
        }

        public String getMember_tag() {
            return member_tag;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
