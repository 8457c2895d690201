package com.cynenix.equchong.model;

/**
 * The game entry of the vigour screen. The screen keeps the field but shows no game entry in this
 * build, so it has no members.
 */
public class GameBean {
}
