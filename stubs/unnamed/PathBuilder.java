package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/** Stands in for Compose UI's vector PathBuilder: collects an icon path's nodes as data (SVG commands). */
public final class PathBuilder {
    /**
     * Nodes are kept here as a public mutable list of command letters with their numbers, while
     * Compose's PathBuilder builds PathNode objects and exposes them only as a read-only list.
     */
    public final ArrayList<Node> nodes = new ArrayList<>();

    /** One path command with its coordinates ("M 16.0 11.0"). */
    public static class Node {
        public final char command;
        public final float[] args;

        public Node(char command, float... args) {
            this.command = command;
            this.args = args;
        }

        @Override
        public String toString() {
            return command + Arrays.toString(args);
        }
    }

    private PathBuilder add(char command, float... args) {
        nodes.add(new Node(command, args));
        return this;
    }

    public PathBuilder moveTo(float x, float y) {
        return add('M', x, y);
    }

    public PathBuilder lineTo(float x, float y) {
        return add('L', x, y);
    }

    public PathBuilder horizontalLineToRelative(float dx) {
        return add('h', dx);
    }

    public PathBuilder verticalLineToRelative(float dy) {
        return add('v', dy);
    }

    public PathBuilder curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        return add('C', x1, y1, x2, y2, x3, y3);
    }

    public PathBuilder curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        return add('c', dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public PathBuilder reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
        return add('s', dx1, dy1, dx2, dy2);
    }

    public PathBuilder close() {
        return add('Z');
    }
}
