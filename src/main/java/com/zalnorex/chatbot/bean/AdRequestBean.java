/*
 * Holds a tree of plain mutable fields. The top-level bean has three strings plus one device part
 * and one imp part; the device part carries a geo part and a list of caid entries, and the imp
 * part carries an adtype part. Each class has only the default constructor, so a caller builds the
 * tree by creating each node and passing it to its parent's setter. Nothing is validated, copied
 * or filled in: unset int and double fields read as 0, unset object, String and List fields read
 * as null, and getters return stored values unchanged.
 */
package com.zalnorex.chatbot.bean;

import java.util.List;

/**
 * getDevice and getImp return null until setDevice and setImp are called, so code that walks the
 * tree must create or null-check these nodes first.
 */
public class AdRequestBean {
    /**
     * app_id, bid and uid are stored exactly as given, with no trimming or null check, so an empty
     * string and null stay distinct.
     */
    private String app_id;
    private String bid;
    private String uid;
    private DeviceBean device;
    private ImpBean imp;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public DeviceBean getDevice() {
        return device;
    }

    /**
     * Stores the reference itself, so later changes to that DeviceBean show through this bean, and
     * one DeviceBean can be shared by several beans.
     */
    public void setDevice(DeviceBean device) {
        this.device = device;
    }

    public ImpBean getImp() {
        return imp;
    }

    public void setImp(ImpBean imp) {
        this.imp = imp;
    }

    /**
     * Static nested class, so it can be created with new AdRequestBean.DeviceBean() without an
     * outer AdRequestBean instance.
     */
    public static class DeviceBean {
        /**
         * dvh, dvw, density, os, orientation, net, carrier and device_type are ints that read as 0
         * when never set, so a stored 0 cannot be told apart from an unset value.
         */
        private int dvh;
        private int dvw;
        private int density;
        /**
         * The string fields from here on are kept verbatim, with no formatting, hashing or checks.
         * For example, mac and mac_md5 are independent, and setting one leaves the other as it
         * was.
         */
        private String ip;
        private String anip;
        private int os;
        private String model;
        private String make;
        private String osv;
        /**
         * The field is named UA in capitals, with getUA and setUA to match. The setter's parameter
         * shadows the field, which is why the assignment needs this.
         */
        private String UA;
        private String imei;
        private String mac;
        private String mac_md5;
        private String idfa;
        private String oaid;
        private String boot_mark;
        private String update_mark;
        private String adid;
        private int orientation;
        /**
         * geo is null until setGeo is called; after that, getGeo returns the same GeoBean object
         * that was passed in.
         */
        private GeoBean geo;
        private int net;
        private int carrier;
        private int device_type;
        /**
         * setCaid_list keeps the caller's list object, not a copy. Adding to that list afterwards,
         * or through getCaid_list, changes this bean too, and a null list stays null rather than
         * becoming empty.
         */
        private List<CaidListBean> caid_list;

        public int getDvh() {
            return dvh;
        }

        public void setDvh(int dvh) {
            this.dvh = dvh;
        }

        public int getDvw() {
            return dvw;
        }

        public void setDvw(int dvw) {
            this.dvw = dvw;
        }

        public int getDensity() {
            return density;
        }

        public void setDensity(int density) {
            this.density = density;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getAnip() {
            return anip;
        }

        public void setAnip(String anip) {
            this.anip = anip;
        }

        public int getOs() {
            return os;
        }

        public void setOs(int os) {
            this.os = os;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getMake() {
            return make;
        }

        public void setMake(String make) {
            this.make = make;
        }

        public String getOsv() {
            return osv;
        }

        public void setOsv(String osv) {
            this.osv = osv;
        }

        public String getUA() {
            return UA;
        }

        public void setUA(String UA) {
            this.UA = UA;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getMac_md5() {
            return mac_md5;
        }

        public void setMac_md5(String mac_md5) {
            this.mac_md5 = mac_md5;
        }

        public String getIdfa() {
            return idfa;
        }

        public void setIdfa(String idfa) {
            this.idfa = idfa;
        }

        public String getOaid() {
            return oaid;
        }

        public void setOaid(String oaid) {
            this.oaid = oaid;
        }

        public String getBoot_mark() {
            return boot_mark;
        }

        public void setBoot_mark(String boot_mark) {
            this.boot_mark = boot_mark;
        }

        public String getUpdate_mark() {
            return update_mark;
        }

        public void setUpdate_mark(String update_mark) {
            this.update_mark = update_mark;
        }

        public String getAdid() {
            return adid;
        }

        public void setAdid(String adid) {
            this.adid = adid;
        }

        public int getOrientation() {
            return orientation;
        }

        public void setOrientation(int orientation) {
            this.orientation = orientation;
        }

        public GeoBean getGeo() {
            return geo;
        }

        public void setGeo(GeoBean geo) {
            this.geo = geo;
        }

        public int getNet() {
            return net;
        }

        public void setNet(int net) {
            this.net = net;
        }

        public int getCarrier() {
            return carrier;
        }

        public void setCarrier(int carrier) {
            this.carrier = carrier;
        }

        public int getDevice_type() {
            return device_type;
        }

        public void setDevice_type(int device_type) {
            this.device_type = device_type;
        }

        public List<CaidListBean> getCaid_list() {
            return caid_list;
        }

        public void setCaid_list(List<CaidListBean> caid_list) {
            this.caid_list = caid_list;
        }

        /**
         * lon and lat are doubles that default to 0.0, so an unset location reads as 0.0, 0.0;
         * neither value is range-checked.
         */
        public static class GeoBean {
            private double lon;
            private double lat;
            /**
             * Ext starts with a capital letter and is read and written through getExt and setExt.
             * The setter's parameter shadows the field, so this.Ext is required there.
             */
            private String Ext;

            public double getLon() {
                return lon;
            }

            public void setLon(double lon) {
                this.lon = lon;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public String getExt() {
                return Ext;
            }

            public void setExt(String Ext) {
                this.Ext = Ext;
            }
        }

        /**
         * One entry of caid_list; ver, caid and Ext are independent strings with no checks and no
         * default other than null.
         */
        public static class CaidListBean {
            private String ver;
            private String caid;
            private String Ext;

            public String getVer() {
                return ver;
            }

            public void setVer(String ver) {
                this.ver = ver;
            }

            public String getCaid() {
                return caid;
            }

            public void setCaid(String caid) {
                this.caid = caid;
            }

            public String getExt() {
                return Ext;
            }

            public void setExt(String Ext) {
                this.Ext = Ext;
            }
        }
    }

    /**
     * Static nested class for the imp part, built on its own and attached to the outer bean with
     * setImp.
     */
    public static class ImpBean {
        private String ad_id;
        /**
         * adh, adw and secure are ints that read 0 when unset. No sign or range check is made, so
         * negative values are kept as given.
         */
        private int adh;
        private int adw;
        private int secure;
        /**
         * Stored as a double with no rounding or minimum; it reads 0.0 when unset.
         */
        private double bidfloor;
        private AdtypeBean adtype;
        /**
         * Both Integer lists are kept by reference, as given, with no check on order, duplicates
         * or element values.
         */
        private List<Integer> dp_support_status;
        private List<Integer> voice_ad_support_status;

        public String getAd_id() {
            return ad_id;
        }

        public void setAd_id(String ad_id) {
            this.ad_id = ad_id;
        }

        public int getAdh() {
            return adh;
        }

        public void setAdh(int adh) {
            this.adh = adh;
        }

        public int getAdw() {
            return adw;
        }

        public void setAdw(int adw) {
            this.adw = adw;
        }

        public int getSecure() {
            return secure;
        }

        public void setSecure(int secure) {
            this.secure = secure;
        }

        public double getBidfloor() {
            return bidfloor;
        }

        public void setBidfloor(double bidfloor) {
            this.bidfloor = bidfloor;
        }

        public AdtypeBean getAdtype() {
            return adtype;
        }

        public void setAdtype(AdtypeBean adtype) {
            this.adtype = adtype;
        }

        public List<Integer> getDp_support_status() {
            return dp_support_status;
        }

        public void setDp_support_status(List<Integer> dp_support_status) {
            this.dp_support_status = dp_support_status;
        }

        public List<Integer> getVoice_ad_support_status() {
            return voice_ad_support_status;
        }

        public void setVoice_ad_support_status(List<Integer> voice_ad_support_status) {
            this.voice_ad_support_status = voice_ad_support_status;
        }

        /**
         * Static nested class for the adtype part, attached to ImpBean through setAdtype.
         */
        public static class AdtypeBean {
            private int type;
            private int render;
            /**
             * The field, getter and setter all use this same spelling, so a rename must change all
             * three together.
             */
            private int vediomutx;
            /**
             * ext1, ext2, ext4 and ext5 are ints while ext3, ext6 and ext7 are Strings, so the ext
             * fields are not interchangeable; unset ints read 0 and unset Strings read null.
             */
            private int ext1;
            private int ext2;
            private String ext3;
            private int ext4;
            private int ext5;
            private String ext6;
            private String ext7;
            /**
             * interactiveMode and template are Integer lists kept by reference, the same way as
             * the lists in ImpBean.
             */
            private List<Integer> interactiveMode;
            private List<Integer> template;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getRender() {
                return render;
            }

            public void setRender(int render) {
                this.render = render;
            }

            public int getVediomutx() {
                return vediomutx;
            }

            public void setVediomutx(int vediomutx) {
                this.vediomutx = vediomutx;
            }

            public int getExt1() {
                return ext1;
            }

            public void setExt1(int ext1) {
                this.ext1 = ext1;
            }

            public int getExt2() {
                return ext2;
            }

            public void setExt2(int ext2) {
                this.ext2 = ext2;
            }

            public String getExt3() {
                return ext3;
            }

            public void setExt3(String ext3) {
                this.ext3 = ext3;
            }

            public int getExt4() {
                return ext4;
            }

            public void setExt4(int ext4) {
                this.ext4 = ext4;
            }

            public int getExt5() {
                return ext5;
            }

            public void setExt5(int ext5) {
                this.ext5 = ext5;
            }

            public String getExt6() {
                return ext6;
            }

            public void setExt6(String ext6) {
                this.ext6 = ext6;
            }

            public String getExt7() {
                return ext7;
            }

            public void setExt7(String ext7) {
                this.ext7 = ext7;
            }

            public List<Integer> getInteractiveMode() {
                return interactiveMode;
            }

            public void setInteractiveMode(List<Integer> interactiveMode) {
                this.interactiveMode = interactiveMode;
            }

            public List<Integer> getTemplate() {
                return template;
            }

            public void setTemplate(List<Integer> template) {
                this.template = template;
            }
        }
    }
}
