package com.dalvira.quanqiuzu.bean;

/**
 * The user's default delivery address: an address as the address list holds it.
 */
public class DefaultAddressBean extends AddressBean {
}
