package com.yd.task.lucky.pojo.profile.order;

import com.yd.task.lucky.pojo.main.ProductPoJo;

import java.io.Serializable;

/**
 * A draw record: its kind (1 points, 2 debris, 3 exchangeable debris, 4 product), its state (-2 to
 * exchange, -1 exchanged, 0 to fill the address, 1 to ship, 2 shipped), the order number and
 * carrier, and the prize.
 */
public class OrderPoJo implements Serializable {
    public int status;
    public int type;
    public String orderId;
    public String express;
    public String productId;
    public ProductPoJo productPoJo;
    public String icon;
    public String name;
    public int num;
    public String createTime;
}
