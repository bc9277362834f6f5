package com.renlerix.parking_sdk_zs.bean;

/**
 * Reply of postAppointment; the screen reads only whether it succeeded.
 */
public class AppointmentBean {
}
