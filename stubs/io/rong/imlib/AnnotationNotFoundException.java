// Stand-in for the Rong Cloud IM SDK (io.rong.imlib.AnnotationNotFoundException): a message class
// registered without its @MessageTag.
package io.rong.imlib;

public class AnnotationNotFoundException extends Exception {
    public AnnotationNotFoundException() {
        super("The message class has no @MessageTag annotation");
    }
}
