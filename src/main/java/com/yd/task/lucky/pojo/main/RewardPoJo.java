package com.yd.task.lucky.pojo.main;

/**
 * A prize as a draw gave it.
 */
public class RewardPoJo extends ProductPoJo {
}
