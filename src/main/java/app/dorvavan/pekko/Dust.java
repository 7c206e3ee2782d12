/*
 * Instance floats and flags plus two statics shared by all instances.
 */
package app.dorvavan.pekko;

class Dust{
    float x,y,dx,dy,at;
    boolean f1,f2;
    static float time=0f;
    static boolean fjump=false;
}
