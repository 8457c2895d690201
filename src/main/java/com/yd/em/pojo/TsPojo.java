package com.yd.em.pojo;

/**
 * The feed server's time token that signs a reward report.
 */
public class TsPojo {
    public String token;
}
