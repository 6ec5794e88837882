/*
 * Pairs two driver negotiations as a proposed exchange of seats.
 */
package com.quavolia.racing.objects;

public class DriverSwap {
    public DriverNegoitation mN1;
    public DriverNegoitation mN2;
    public DriverSwap(DriverNegoitation n1, DriverNegoitation n2) {
        this.mN1 = n1;
        this.mN2 = n2;
    }
    @Override
    public boolean equals(Object object) {
        DriverSwap s = (DriverSwap) object;
        // Two swaps count as equal when any driver of one appears in the other, in either
        // position, so a driver can't take part in two swaps found equal this way.
        return s.mN1.equals(mN1) || s.mN2.equals(mN2) || s.mN1.equals(mN2) || s.mN2.equals(mN1);
    }
}
