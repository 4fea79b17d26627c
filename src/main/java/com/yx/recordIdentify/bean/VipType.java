/*
 * Describes one VIP plan with public fields. Price and discount price are stored as strings, and
 * their getters and setters convert to and from int.
 */
package com.yx.recordIdentify.bean;

/**
 * 功能描述：vip类型参数
 *
 */
public class VipType {

    public int id;
    public int level;
    public String name;
    public String product_num;
    public String pingyin;
    public String price;
    public String dis_price;
    public String time;



    /**
     * Leaves product_num, pingyin, dis_price and time null, so getDis_price throws until dis_price
     * is set.
     */
    public VipType(int id,int level,String name,String price){
        this.id = id;
        this.level = level;
        this.name = name;
        this.price=price;
    }

    public VipType(){

    }


    /**
     * Parses the stored string on every call, e.g. "30" gives 30; a null or non-numeric value
     * throws NumberFormatException.
     */
    public int getDis_price() {
        return Integer.valueOf(dis_price);
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getPingyin() {
        return pingyin;
    }

    /**
     * Parses price the same way, so the string set by this constructor must hold a plain integer.
     */
    public int getPrice() {
        return Integer.valueOf(price);
    }

    public String getProduct_num() {
        return product_num;
    }

    public String getTime() {
        return time;
    }

    /**
     * Stores the int as its decimal string so the getter can parse it back, e.g. 25 becomes "25".
     */
    public void setDis_price(int dis_price) {
        this.dis_price = String.valueOf(dis_price);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPingyin(String pingyin) {
        this.pingyin = pingyin;
    }

    public void setPrice(int price) {
        this.price = String.valueOf(price);
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
