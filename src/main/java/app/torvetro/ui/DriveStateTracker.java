/*
 * Computes, once per frame, an immutable DriveState from the volatile TorvetroConfig, the current
 * CarSnapshot, KorNoktaCan readings and CevreCan readings. computeDriveState does the work: it
 * reads speed and steering through updateSpeed and integrates odometerKm, wheelAngle and
 * smoothedLevel from frame deltas. It also moves five animators toward targets taken from the
 * config, rebuilds the Cevre snapshot and builds the lamp blink response. It returns SUREKLI while
 * anything moves, animates or is active, otherwise BIR_KARE when the published state changed and
 * BEKLE when it did not. Each call also sets nextDeadline from the blink timing, and the method is
 * synchronized.
 */
package app.torvetro.ui;

import app.torvetro.arac.byd.CevreCan;
import app.torvetro.arac.byd.CevreDurumu;
import app.torvetro.arac.byd.KorNoktaCan;
import androidx.compose.runtime.State;
import app.torvetro.ui2.VehicleUiHelpers;
import dashboard.AdaptiveUi;
import app.dashboard.DashboardKt;
import kotlin.Pair;
import render.DriveStateKind;
import render.LoadLevels;
import render.LoadStats;
import app.trip.CarSnapshot;
import trip.OtherDashboardFragment;

import java.util.List;

public final class DriveStateTracker {
  /**
   * Set by the constructor and cleared by the first computeDriveState call, which snaps the brake,
   * throttle and colour animators to their targets instead of animating from the initial values.
   */
  public boolean firstFrame;

  /**
   * Nanos of the previous moving frame, or 0 when not moving; a 0 makes the next moving frame only
   * record its time without integrating anything.
   */
  public long lastFrameNanos;

  public long lastMaxNanos;

  /**
   * Despite the name, this holds whether the Cevre tracker was active on the previous frame. It
   * forces one more snapshot rebuild and a changed result on the frame activity ends.
   */
  public boolean speedFlag;

  /**
   * Replaced by a new DriveState on every computeDriveState call; volatile so readers on other
   * threads see the latest one.
   */
  public volatile DriveState state;

  /**
   * computeDriveState copies this into a local once, so a whole frame sees one config even if
   * another thread swaps it mid-frame.
   */
  public volatile TorvetroConfig config;

  public final FloatAnimator primaryAnim;

  public final FloatAnimator secondaryAnim;

  public final FloatAnimator brakeAnim;

  public final FloatAnimator throttleAnim;

  public final TargetTracker cevreTracker;

  public final NavAnimTimer timer;

  public float speedKmh;

  public float lastSpeed;

  /**
   * Holds valid.steeringAngle(), not a speed, and is null when no valid snapshot exists.
   */
  public Double speedSample;

  public long lastSpeedTime;

  public CarSnapshot lastSnapshot;

  public float odometerKm;

  public float wheelAngle;

  /**
   * smoothedLevel eases toward the turn target only while driving; displayLevel is its rounded
   * copy, or the rounded target when not moving.
   */
  public float smoothedLevel;

  public float displayLevel;

  public Pair indicators;

  /**
   * lastCanPollTime gates KorNoktaCan polls and lastCanTime gates CevreCan reads, both in
   * wall-clock milliseconds.
   */
  public long lastCanPollTime;

  public long lastCanTime;

  /**
   * Long.MIN_VALUE after construction or disabling, so the next enabled frame normally sees a
   * different surum and reads at once.
   */
  public long lastSurum;

  public List lastCevreList;

  public CevreDurumu lastDurum;

  public CevreSnapshot lastDurumSnapshot;

  public boolean wasActive;

  /**
   * Despite the name, holds the frame milliseconds at which blinking started; -1 while neither
   * left nor right is requested.
   */
  public long pendingStartNanos;

  /**
   * Next blink step time from LampTiming.nextTimeStep, or Long.MAX_VALUE when no blink runs;
   * volatile so another thread can read it.
   */
  public volatile long nextDeadline;

  public final void updateSpeed(long now) {
    CarSnapshot snapshot = (CarSnapshot) ((State) OtherDashboardFragment.instance.viewer).getValue();
    // Same snapshot read again within a second: keep the previous values.
    if (snapshot == lastSnapshot) {
      long delta = now - lastSpeedTime;
      // A negative delta, as after a clock change, forces a re-read. For example, a read at 5000
      // with now 5400 returns early, while now 6000 reads again.
      if (0L <= delta && delta < 1000L) {
        return;
      }
    }
    lastSnapshot = snapshot;
    lastSpeedTime = now;
    CarSnapshot valid = VehicleUiHelpers.filterByTimestamp(snapshot, now);
    Double reading;
    float speed;
    // A snapshot rejected by filterByTimestamp gives speed 0 and a null sample; a missing speed
    // reading also gives speed 0.
    if (valid != null && (reading = valid.readValue("speed.getCurrentSpeed")) != null) {
      speed = (float) reading.doubleValue();
    } else {
      speed = 0.0F;
    }
    speedKmh = speed;
    speedSample = valid != null ? valid.steeringAngle() : null;
  }

  public final synchronized DriveStateKind computeDriveState(long nowNanos) {
    TorvetroConfig config = this.config;
    // Frame time never runs backwards.
    long nanos = Math.max(nowNanos, lastMaxNanos);
    lastMaxNanos = nanos;
    // The animators and blink timing use frameMillis, so they run on the frame clock rather than
    // the wall clock nowMs.
    long frameMillis = nanos / 1000000L;
    long nowMs = System.currentTimeMillis();
    updateSpeed(nowMs);
    LoadStats loadStats = LoadLevels.current;
    AdaptiveUi climate;
    // At load level 3 or above, climate is dropped: climateActive becomes false and the published
    // state carries null.
    if (LoadLevels.level < 3) {
      climate = config.climate;
    } else {
      climate = null;
    }
    List presets = GaugeMath.presets;
    boolean roadLightOn = config.roadLightOn;
    boolean paused = config.paused;
    boolean dimmable = config.dimmable;
    float speed = speedKmh;
    boolean climateActive = climate != null && climate.active;
    Double sample = speedSample;
    float[] curveTable = Curves.table;
    float turn;
    if (sample != null) {
      double value = sample.doubleValue();
      // Infinite or NaN steering gives turn 0. Otherwise 1.5 is taken off the magnitude and the
      // sign restored before slopeFromDegrees, and the result goes to L2.z7.G0 with -0.0025 and
      // 0.0025.
      if (Double.isInfinite(value) || Double.isNaN(value)) {
        sample = null;
      }
      if (sample != null) {
        double limit = sample;
        double signum = Math.signum(limit);
        turn = L2.z7.G0(GaugeMath.slopeFromDegrees(L2.z7.z0(Math.abs(limit) - 1.5, 0.0) * signum), -0.0025F, 0.0025F);
      } else {
        turn = 0.0F;
      }
    } else {
      turn = 0.0F;
    }
    RoadInput input;
    // With the road light off every input is off, so the not-moving branch resets speed smoothing;
    // paused or dimmable also zero the turn target.
    if (!roadLightOn) {
      input = new RoadInput(false, 0.0F, false, 0.0F);
    } else {
      input = new RoadInput(!paused, speed, !dimmable && climateActive, paused || dimmable ? 0.0F : turn);
    }
    boolean moving;
    if (!input.moving) {
      lastFrameNanos = 0L;
      lastSpeed = 0.0F;
      displayLevel = DashboardKt.roundToStep(input.turnTarget);
      moving = false;
    } else {
      float target = input.speed;
      // Speeds under 0.5 count as stopped; ambient frames then still advance wheelAngle but leave
      // odometerKm and smoothedLevel alone.
      boolean driving = target >= 0.5F;
      if (driving || input.ambient) {
        long last = lastFrameNanos;
        if (last != 0L && nanos > last) {
          float elapsed = L2.z7.D0((nanos - last) / 1E09F, 0.2F);
          if (!driving) {
            target = 0.0F;
          } else {
            float previous = lastSpeed;
            // When the last speed is 0 the target is taken as read, so starting from rest jumps
            // straight to the reading instead of easing up.
            if (!(previous <= 0.0F)) {
              target = GaugeMath.smoothApproach(previous, target, elapsed, 0.35F);
            }
          }
          lastSpeed = target;
          if (driving) {
            // Speed / 3.6 × elapsed seconds, so 36 over 0.1 s adds 1.0; the total wraps at 100000.
            odometerKm = (target / 3.6F * elapsed + odometerKm) % 100000.0F;
          }
          wheelAngle = (wheelAngle + elapsed) % 36000.0F;
          if (driving) {
            smoothedLevel = GaugeMath.smoothApproach(smoothedLevel, input.turnTarget, elapsed, 0.6F);
          }
          displayLevel = DashboardKt.roundToStep(smoothedLevel);
        }
        lastFrameNanos = nanos;
        moving = true;
      } else {
        lastFrameNanos = 0L;
        lastSpeed = 0.0F;
        moving = false;
      }
    }
    if (config.blindSpotOpen) {
      long lastPoll = lastCanPollTime;
      // Poll the blind spot readings at most every 250 ms, or again after a clock change.
      if (nowMs - lastPoll >= 250L || nowMs < lastPoll) {
        lastCanPollTime = nowMs;
        KorNoktaCan korNoktaCan = KorNoktaCan.INSTANCE;
        Pair firstReading = korNoktaCan.oku(false, nowMs);
        Boolean firstOn = GaugeMath.isOne(firstReading != null ? (Integer) firstReading.getFirst() : null);
        Pair secondReading = korNoktaCan.oku(true, nowMs);
        Boolean secondOn = GaugeMath.isOne(secondReading != null ? (Integer) secondReading.getFirst() : null);
        indicators = new Pair(firstOn, secondOn);
      }
    } else {
      Boolean off = Boolean.FALSE;
      indicators = new Pair(off, off);
    }
    float brakeTarget;
    if (config.parked) {
      brakeTarget = 1.0F;
    } else {
      brakeTarget = 0.0F;
    }
    float throttleTarget;
    if (config.highBeam) {
      throttleTarget = 1.0F;
    } else {
      throttleTarget = 0.0F;
    }
    if (firstFrame) {
      firstFrame = false;
      FloatAnimator brake = brakeAnim;
      brake.current = brakeTarget;
      brake.start = brakeTarget;
      brake.target = brakeTarget;
      FloatAnimator throttle = throttleAnim;
      throttle.current = throttleTarget;
      throttle.start = throttleTarget;
      throttle.target = throttleTarget;
      NavAnimTimer colorTimer = timer;
      long accent = config.accentColor;
      colorTimer.current = accent;
      colorTimer.start = accent;
      colorTimer.target = accent;
    }
    primaryAnim.setTarget(frameMillis, ((Boolean) indicators.getFirst()).booleanValue() ? 1.0F : 0.0F, 200L);
    secondaryAnim.setTarget(frameMillis, ((Boolean) indicators.getSecond()).booleanValue() ? 1.0F : 0.0F, 200L);
    // brakeTarget follows config.parked and throttleTarget follows config.highBeam. When dimmable,
    // their 900 and 450 ms durations become 0, so both jump straight to the target.
    brakeAnim.setTarget(frameMillis, brakeTarget, config.dimmable ? 0L : 900L);
    throttleAnim.setTarget(frameMillis, throttleTarget, config.dimmable ? 0L : 450L);
    NavAnimTimer colorTimer = timer;
    long accent = config.accentColor;
    // A new accentColor, judged by d0.u_2.d against the current target, restarts a 600 ms
    // transition from the present colour, so a change mid-transition continues from where it was.
    if (!d0.u_2.d(accent, colorTimer.target)) {
      colorTimer.start = colorTimer.current;
      colorTimer.target = accent;
      colorTimer.startTime = frameMillis;
      colorTimer.duration = 600L;
    }
    // Sampled before the animators advance, so the frame on which an animation finishes still
    // counts as animating.
    boolean animating = primaryAnim.isRunning() || secondaryAnim.isRunning() || brakeAnim.isRunning()
        || throttleAnim.isRunning() || !d0.u_2.d(timer.current, timer.target);
    primaryAnim.update(frameMillis);
    secondaryAnim.update(frameMillis);
    brakeAnim.update(frameMillis);
    throttleAnim.update(frameMillis);
    timer.update(frameMillis);
    boolean changed;
    boolean active;
    if (!config.cevreEnabled) {
      // Only the first disabled frame after an active one clears the tracker and cached Cevre data
      // and reports changed; later disabled frames touch nothing.
      if (wasActive) {
        TargetTracker tracker = cevreTracker;
        tracker.targets.clear();
        tracker.trails.clear();
        tracker.lastEgrilik = null;
        tracker.lastSeen = null;
        lastDurum = new CevreDurumu(null, null, null, null, null, null, null, null, null, null, 1023, null);
        lastDurumSnapshot = CevreSnapshot.EMPTY;
        lastCevreList = null;
        lastSurum = Long.MIN_VALUE;
        changed = true;
      } else {
        changed = false;
      }
      active = false;
      wasActive = false;
      speedFlag = false;
    } else {
      wasActive = true;
      CevreCan cevreCan = CevreCan.INSTANCE;
      long surum = cevreCan.surum();
      boolean listChanged;
      // Re-read when the version moves or after 250 ms, whichever comes first, or after a clock
      // change.
      if (surum != lastSurum || nowMs - lastCanTime >= 250L || nowMs < lastCanTime) {
        CevreDurumu durum = cevreCan.anlik(nowMs);
        lastSurum = surum;
        lastCanTime = nowMs;
        cevreTracker.update(durum, nowMs);
        List next = DrawHelpers.buildSensorState(durum);
        // cevreTracker is updated on every read, but lastDurum only moves when the sensor list
        // built from the reading differs, which also sets listChanged.
        if (!next.equals(lastCevreList)) {
          lastCevreList = next;
          lastDurum = durum;
          listChanged = true;
        } else {
          listChanged = false;
        }
      } else {
        listChanged = false;
      }
      active = cevreTracker.isActive(nowMs);
      // Frame time expressed on the wall clock.
      long frameWallMillis = nowMs - System.nanoTime() / 1000000L + frameMillis;
      CevreDurumu durum = lastDurum;
      TargetTracker tracker = cevreTracker;
      CevreSnapshot snapshot;
      // With no targets, trails or egrilik, the previous snapshot is kept unless its durum differs
      // or it still holds vehicles or egrilik; in that case an empty one replaces it.
      if (tracker.targets.isEmpty() && tracker.trails.isEmpty() && durum.getEgrilik() == null) {
        CevreSnapshot previous = lastDurumSnapshot;
        if (previous.durum != durum || !((List) previous.araclar).isEmpty() || (snapshot = lastDurumSnapshot).egrilik != null) {
          snapshot = new CevreSnapshot(durum, kotlin.collections.EmptyList.INSTANCE, null);
        }
      } else if (active || speedFlag || (snapshot = lastDurumSnapshot).durum != durum) {
        snapshot = new CevreSnapshot(durum, cevreTracker.snapshot(frameWallMillis), cevreTracker.interpolatedEgrilik(frameWallMillis));
      }
      lastDurumSnapshot = snapshot;
      // Reports changed on the frame activity ends, because speedFlag still holds the previous
      // frame's activity at this point.
      changed = !active && speedFlag ? true : listChanged;
      speedFlag = active;
    }
    LampRequest lamp = config.lamp;
    boolean left = lamp.left;
    if (!left && !lamp.right) {
      pendingStartNanos = -1L;
    } else {
      long start = pendingStartNanos;
      // Blinking is anchored on the first frame with left or right set, so elapsed starts at 0 and
      // each sequence begins lit.
      if (start < 0L || frameMillis < start) {
        pendingStartNanos = frameMillis;
      }
    }
    long start = pendingStartNanos;
    long elapsed = 0L;
    if (start >= 0L) {
      elapsed = frameMillis - start;
    }
    boolean steady;
    if (!config.dimmable && lamp.sideways) {
      steady = false;
    } else {
      steady = true;
    }
    LampResponse defaultResponse = LampResponse.DEFAULT;
    boolean blinking = left || lamp.right;
    boolean stop = lamp.stop;
    LampResponse response;
    if (!blinking) {
      response = stop ? new LampResponse(true, 14) : LampResponse.DEFAULT;
    } else {
      // 900 ms blink period, lit for the first half.
      long phase = Math.floorMod(elapsed, 900L);
      boolean lit;
      if (phase < 450L) {
        lit = true;
      } else {
        lit = false;
      }
      int step = 6;
      // Outside steady mode, the lit half ramps step from 0 to 6 in 50 ms frames: phase 120 gives
      // 2, while phase 400 gives 8, so step stays 6.
      if (!steady && lit) {
        int frame = (int) (phase / 50);
        if (frame <= 6) {
          step = frame;
        }
      }
      response = new LampResponse(step, stop, lamp.left && lit, lamp.right && lit);
    }
    Long nextStep;
    if (lamp.left || lamp.right) {
      nextStep = LampTiming.nextTimeStep(elapsed, steady);
    } else {
      nextStep = null;
    }
    nextDeadline = nextStep != null ? nextStep.longValue() : Long.MAX_VALUE;
    float slope;
    if (!config.roadLightOn) {
      slope = 0.0F;
    } else {
      Number egrilik = lastDurumSnapshot.egrilik;
      // A snapshot egrilik overrides displayLevel as the slope and is passed with the same ±0.0025
      // arguments as the steering turn.
      slope = egrilik != null ? L2.z7.G0(egrilik.floatValue() * 1.0F, -0.0025F, 0.0025F) : displayLevel;
    }
    DriveState next = new DriveState(speedKmh, odometerKm, wheelAngle, brakeAnim.current, primaryAnim.current,
        secondaryAnim.current, slope, lastDurumSnapshot, throttleAnim.current, timer.current, climate, response);
    // True when the new state differs from the last one or changed is set; this alone picks
    // BIR_KARE over BEKLE.
    boolean stateChanged = !(next.equals(state) && !changed);
    state = next;
    return !moving && !animating && !active
        ? (stateChanged ? DriveStateKind.BIR_KARE : DriveStateKind.BEKLE)
        : DriveStateKind.SUREKLI;
  }

  public DriveStateTracker() {
    // Config accent, state colour and timer all start from this same value, so nothing animates at
    // startup.
    long configColor = d0.P_2.e(4294957486L);
    LampRequest lampRequest = new LampRequest(15, false, false, false);
    config = new TorvetroConfig(true, false, false, null, false, false, false, false, configColor, lampRequest);
    CevreSnapshot emptySnapshot = CevreSnapshot.EMPTY;
    long stateColor = d0.P_2.e(4294957486L);
    LampResponse lampResponse = LampResponse.DEFAULT;
    state = new DriveState(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, emptySnapshot, 0.0F, stateColor, null, lampResponse);
    firstFrame = true;
    primaryAnim = new FloatAnimator();
    secondaryAnim = new FloatAnimator();
    Boolean off = Boolean.FALSE;
    indicators = new Pair(off, off);
    brakeAnim = new FloatAnimator();
    throttleAnim = new FloatAnimator();
    long timerColor = d0.P_2.e(4294957486L);
    NavAnimTimer navTimer = new NavAnimTimer();
    navTimer.current = timerColor;
    navTimer.start = timerColor;
    navTimer.target = timerColor;
    timer = navTimer;
    cevreTracker = new TargetTracker();
    lastSurum = Long.MIN_VALUE;
    lastDurum = new CevreDurumu(null, null, null, null, null, null, null, null, null, null, 1023, null);
    lastDurumSnapshot = emptySnapshot;
    pendingStartNanos = -1L;
    nextDeadline = Long.MAX_VALUE;
  }
}
