/*
 * Field-less type whose instances carry meaning only by their class.
 */
package com.normevia.lixaavidg.ixamgg.entity;

public class ConnectEventModel {
}
