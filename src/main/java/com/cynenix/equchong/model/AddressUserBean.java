package com.cynenix.equchong.model;

import java.io.Serializable;
import java.util.List;

/** The user's address list (AddressUserActivity); a ListBean is passed to the editor by Intent. */
public class AddressUserBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private String contactsName;
        private String contactsPhone;
        private String contactsRegion;
        private String contactsAddress;
        private int defaultAddress;

        public int getId() {
            return id;
        }

        public String getContactsName() {
            return contactsName;
        }

        public String getContactsPhone() {
            return contactsPhone;
        }

        public String getContactsRegion() {
            return contactsRegion;
        }

        public String getContactsAddress() {
            return contactsAddress;
        }

        public int getDefaultAddress() {
            return defaultAddress;
        }
    }
}
