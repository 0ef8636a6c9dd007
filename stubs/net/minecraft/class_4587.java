// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

// MatrixStack: a stack of position and normal matrices.
public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new class_4665(new Matrix4f(), new Matrix3f()));
    }

    // push
    public void method_22903() {
        stack.push(stack.peek().method_56822());
    }

    // pop
    public void method_22909() {
        stack.pop();
    }

    // peek
    public class_4665 method_23760() {
        return stack.peek();
    }

    // translate
    public void method_22904(double x, double y, double z) {
        method_46416((float) x, (float) y, (float) z);
    }

    // translate
    public void method_46416(float x, float y, float z) {
        stack.peek().positionMatrix.translate(x, y, z);
    }

    // scale: normals take the inverse scale so they stay perpendicular
    public void method_22905(float x, float y, float z) {
        class_4665 entry = stack.peek();
        entry.positionMatrix.scale(x, y, z);
        entry.normalMatrix.scale(1.0F / x, 1.0F / y, 1.0F / z);
    }

    // multiply
    public void method_22907(Quaternionf rotation) {
        stack.peek().method_67798(rotation);
    }

    // Entry
    public static final class class_4665 {
        final Matrix4f positionMatrix;
        final Matrix3f normalMatrix;

        class_4665(Matrix4f positionMatrix, Matrix3f normalMatrix) {
            this.positionMatrix = positionMatrix;
            this.normalMatrix = normalMatrix;
        }

        // getPositionMatrix
        public Matrix4f method_23761() {
            return positionMatrix;
        }

        // copy
        public class_4665 method_56822() {
            return new class_4665(new Matrix4f(positionMatrix), new Matrix3f(normalMatrix));
        }

        // rotate
        public void method_67798(Quaternionf rotation) {
            positionMatrix.rotate(rotation);
            normalMatrix.rotate(rotation);
        }
    }
}
