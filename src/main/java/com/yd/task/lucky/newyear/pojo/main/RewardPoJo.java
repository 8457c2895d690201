package com.yd.task.lucky.newyear.pojo.main;

/**
 * A prize as a draw gave it.
 */
public class RewardPoJo extends ProductPoJo {
}
