// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

// Entity: position, rotation, velocity, box from its type's size, UUID, age, removal, tracked data,
// command tags, custom name and fire. The stand-in has no physics: velocity moves nothing but
// projectiles, which move themselves, and living entities (LivingEntity's plain travel).
public abstract class class_1297 {
    private final class_1299<?> type;
    private class_1937 world;
    private double x;
    private double y;
    private double z;
    // Where the entity was at the start of its last tick, for renderers to blend from.
    public double lastX;
    public double lastY;
    public double lastZ;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    private final UUID uuid;
    // random
    public final class_5819 field_5974;
    // dataTracker
    public final class_2945 field_6011;
    // age
    public int field_6012;
    private boolean removed;
    private final Set<String> commandTags = new HashSet<>();
    private class_2561 customName;
    private boolean sneaking;
    private boolean noGravity;
    private int fireTicks;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.field_5974 = class_5819.method_43049(world.method_8409().method_43055());
        this.uuid = new UUID(field_5974.method_43055(), field_5974.method_43055());
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        this.field_6011 = builder.method_56911();
    }

    // initDataTracker
    protected void method_5693(class_2945.class_9222 builder) {
    }

    // getType
    public class_1299<?> method_5864() { return type; }
    // getEntityWorld
    public class_1937 method_73183() { return world; }
    // getUuid
    public UUID method_5667() { return uuid; }
    // getX
    public double method_23317() { return x; }
    // getY
    public double method_23318() { return y; }
    // getZ
    public double method_23321() { return z; }
    // getEntityPos
    public class_243 method_73189() { return new class_243(x, y, z); }
    // getBlockPos
    public class_2338 method_24515() { return class_2338.method_49638(method_73189()); }
    // getBodyY
    public double method_23323(double heightScale) { return y + method_17682() * heightScale; }
    // getStandingEyeHeight
    public float method_5751() { return method_17682() * 0.85F; }
    // getEyePos
    public class_243 method_33571() { return new class_243(x, y + method_5751(), z); }
    // getWidth
    public float method_17681() { return type.method_17685(); }
    // getHeight
    public float method_17682() { return type.method_17686(); }
    // getYaw
    public float method_36454() { return yaw; }
    // getPitch
    public float method_36455() { return pitch; }
    // setYaw
    public void method_36456(float yaw) { this.yaw = yaw; }
    // setPitch
    public void method_36457(float pitch) { this.pitch = pitch; }

    // getBoundingBox: the type's width around the feet, its height up
    public class_238 method_5829() {
        double half = method_17681() / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + method_17682(), z + half);
    }

    // setPosition
    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // refreshPositionAndAngles
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        lastX = x;
        lastY = y;
        lastZ = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    // requestTeleport
    public void method_5859(double x, double y, double z) {
        method_5808(x, y, z, yaw, pitch);
    }

    // getVelocity
    public class_243 method_18798() { return velocity; }
    // setVelocity
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    // setVelocity
    public void method_18800(double x, double y, double z) { this.velocity = new class_243(x, y, z); }
    // addVelocity
    public void method_5762(double x, double y, double z) { this.velocity = velocity.method_1031(x, y, z); }

    // squaredDistanceTo
    public double method_5707(class_243 pos) { return pos.method_1028(x, y, z); }
    // squaredDistanceTo
    public double method_5858(class_1297 other) { return method_5707(other.method_73189()); }

    // getRotationVec: yaw 0 looks to +Z, 90 to -X; pitch 90 looks down
    public class_243 method_5828(float tickDelta) {
        double pitchRad = Math.toRadians(pitch);
        double yawRad = Math.toRadians(-yaw);
        double horizontal = Math.cos(pitchRad);
        return new class_243(Math.sin(yawRad) * horizontal, -Math.sin(pitchRad), Math.cos(yawRad) * horizontal);
    }

    // raycast: the first block other than air along the look ray (walked block by block), else a
    // miss at the ray's end
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 start = method_33571();
        class_243 dir = method_5828(tickDelta);
        double[] from = {start.field_1352, start.field_1351, start.field_1350};
        double[] d = {dir.field_1352, dir.field_1351, dir.field_1350};
        int[] block = new int[3];
        int[] step = new int[3];
        double[] next = new double[3];
        double[] delta = new double[3];
        for (int i = 0; i < 3; i++) {
            block[i] = (int) Math.floor(from[i]);
            step[i] = d[i] > 0 ? 1 : -1;
            delta[i] = d[i] == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0 / d[i]);
            next[i] = d[i] == 0 ? Double.POSITIVE_INFINITY : (d[i] > 0 ? block[i] + 1 - from[i] : from[i] - block[i]) * delta[i];
        }
        double t = 0.0;
        while (t <= maxDistance) {
            class_2338 pos = new class_2338(block[0], block[1], block[2]);
            if (!world.method_8320(pos).method_26215()) {
                return new class_3965(start.method_1019(dir.method_1021(t)), pos, false);
            }
            int axis = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            t = next[axis];
            next[axis] += delta[axis];
            block[axis] += step[axis];
        }
        class_243 end = start.method_1019(dir.method_1021(maxDistance));
        return new class_3965(end, class_2338.method_49638(end), true);
    }

    // isOnGround: standing on a solid block
    public boolean method_24828() {
        class_2338 below = class_2338.method_49638(new class_243(x, y - 0.01, z));
        return world.method_8320(below).method_26212(world, below);
    }

    // tick
    public void method_5773() {
        method_5670();
    }

    // baseTick
    public void method_5670() {
        lastX = x;
        lastY = y;
        lastZ = z;
        field_6012++;
        if (fireTicks > 0) {
            // Burning hurts once a second, as the game does.
            if (fireTicks % 20 == 0 && world instanceof class_3218 serverWorld) {
                method_64397(serverWorld, world.method_48963().method_48813(), 1.0F);
            }
            fireTicks--;
        }
    }

    // damage: only living entities take damage
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    // setOnFireFor
    public void method_5639(float seconds) {
        if (!type.method_19946()) {
            fireTicks = Math.max(fireTicks, (int) (seconds * 20.0F));
        }
    }

    // isOnFire
    public boolean method_5809() { return fireTicks > 0; }

    // discard
    public void method_31472() { removed = true; }
    // isRemoved
    public boolean method_31481() { return removed; }
    // isAlive
    public boolean method_5805() { return !removed; }

    // kill
    public void method_5768(class_3218 world) {
        method_31472();
    }

    // getCommandTags
    public Set<String> method_5752() { return commandTags; }
    // addCommandTag
    public boolean method_5780(String tag) { return commandTags.add(tag); }
    // removeCommandTag
    public boolean method_5738(String tag) { return commandTags.remove(tag); }

    // setCustomName
    public void method_5665(class_2561 name) { this.customName = name; }
    public class_2561 getCustomName() { return customName; }

    // isSneaking
    public boolean method_5715() { return sneaking; }
    // setSneaking
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    // isSpectator: the stand-in has no spectators
    public boolean method_7325() { return false; }
    // setNoGravity
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    // hasNoGravity
    public boolean method_5740() { return noGravity; }

    // dropStack: an item entity at the feet
    public class_1542 method_5775(class_3218 world, class_1799 stack) {
        if (stack.method_7960()) {
            return null;
        }
        class_1542 item = new class_1542(world, x, y, z, stack);
        world.method_8649(item);
        return item;
    }

    // teleportTo: into the target's world (leaving this one) at its position and rotation
    public class_1297 method_61275(class_5454 target) {
        if (target.world() != world) {
            world.entities().remove(this);
            world = target.world();
            world.method_8649(this);
        }
        class_243 pos = target.position();
        method_5808(pos.field_1352, pos.field_1351, pos.field_1350, target.yaw(), target.pitch());
        velocity = target.velocity();
        target.postTeleportTransition().onTransition(this);
        return this;
    }

    // writeCustomData
    protected void method_5652(class_11372 view) {
    }

    // readCustomData
    protected void method_5749(class_11368 view) {
    }

    // Saving and loading as chunks do: the entity's own data, then what its class adds.
    public void saveData(class_11372 view) {
        view.putDouble("X", x);
        view.putDouble("Y", y);
        view.putDouble("Z", z);
        view.putFloat("Yaw", yaw);
        view.putFloat("Pitch", pitch);
        method_5652(view);
    }

    public void loadData(class_11368 view) {
        method_5808(view.getDouble("X", x), view.getDouble("Y", y), view.getDouble("Z", z), view.getFloat("Yaw", yaw), view.getFloat("Pitch", pitch));
        method_5749(view);
    }

    // What a client copy takes from its server entity each tick.
    public void syncFrom(class_1297 server) {
        lastX = x;
        lastY = y;
        lastZ = z;
        method_5814(server.x, server.y, server.z);
        yaw = server.yaw;
        pitch = server.pitch;
        velocity = server.velocity;
        field_6012 = server.field_6012;
        customName = server.customName;
        sneaking = server.sneaking;
        field_6011.copyFrom(server.field_6011);
    }

    @Override
    public String toString() {
        return type + String.format("(%.2f, %.2f, %.2f)", x, y, z);
    }
}
