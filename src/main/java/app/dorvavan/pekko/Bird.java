/*
 * Holds five float fields and one boolean, with no methods.
 */
package app.dorvavan.pekko;

class Bird {
    float x,y,dx,dy,t;
    boolean a;
}
