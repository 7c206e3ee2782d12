/*
 * Holds four float fields and one byte, with no methods.
 */
package app.dorvavan.pekko;

class Cloud {
    float x,y,dx,dy;
    byte w;
}
