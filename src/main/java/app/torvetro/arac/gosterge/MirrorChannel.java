/*
 * Holds the state of one mirror channel: the source display, the virtual display token and
 * surface, the client binder with its death watcher, the crop and mask settings, and the viewport
 * built from them. injectTouch checks an incoming touch, maps each pointer from the mirror's
 * content area onto the source display through MirrorViewport, and sends it through the owner's
 * displayController. lastDownEvent tracks the gesture in progress so cancelTouch can close it.
 * release tears the mirror down but keeps the bound display, so the channel can be started again.
 * MirrorService changes these fields from its synchronized methods.
 */
package app.torvetro.arac.gosterge;

/** Bir kadran kanalının ayna durumu. */
public final class MirrorChannel {
	public final MirrorService owner;
	public android.view.Display display;
	public String targetPackage;
	/**
	 * Incremented on each rebind; a client must echo the current value to start a mirror or send a
	 * route.
	 */
	public long sequence;
	/**
	 * Zero means no live session; ids come from MirrorService.sessionCounter and start at 1.
	 */
	public long sessionId;
	public android.os.IBinder displayToken;
	public android.os.IBinder clientBinder;
	public BinderDeathWatcher deathRecipient;
	public android.view.Surface surface;
	public MirrorViewport transform;
	/**
	 * Copy of the last injected event of the gesture in progress, or null when no gesture is open.
	 */
	public android.view.MotionEvent lastDownEvent;
	/**
	 * Seven finite crop values, or null when the mirror has no crop.
	 */
	public float[] matrix;
	public int[] keyMask;
	/**
	 * Requested mirror size, which createTransform passes on as the target size.
	 */
	public int width;
	public int height;
	public boolean flipped;
	public boolean maskEnabled;

	public MirrorChannel(MirrorService owner) {
		this.owner = owner;
	}

	/** Hedef aynadaki görüntü/içerik alanından dokunuşu gerçek ekrana taşır. */
	public final void injectTouch(android.view.MotionEvent event)
			throws ClassNotFoundException, NoSuchMethodException,
					IllegalAccessException, java.lang.reflect.InvocationTargetException {
		int action = event.getActionMasked();
		// Geçersiz sayıda işaretçi taşıyan, eski veya gelecekten gelen dokunuşlar
		// etkin dokunuşu iptal eder.
		if (event.getPointerCount() < 1 || event.getPointerCount() > 10
				|| android.os.SystemClock.uptimeMillis() - event.getEventTime() > 1000
				|| event.getEventTime() > android.os.SystemClock.uptimeMillis() + 100) {
			cancelTouch();
			return;
		}
		android.graphics.Point current = new android.graphics.Point();
		// The transform was built for one source size; if the display has since been resized, the
		// mapping is stale, so the whole mirror is released and the caller gets an error.
		display.getRealSize(current);
		if (current.x != transform.viewWidth || current.y != transform.viewHeight) {
			release();
			throw new IllegalStateException("Ekran boyutu değişti");
		}
		if (action == android.view.MotionEvent.ACTION_DOWN) {
			// Yeni dokunuş başlamadan önce yarım kalan dokunuş iptal edilir;
			// yalnız içerik alanındaki başlangıçlar kabul edilir.
			cancelTouch();
			float x = event.getX();
			float y = event.getY();
			// NaN or infinite coordinates are dropped without injecting anything.
			if (!Float.isFinite(x) || !Float.isFinite(y))
				return;
			// The content rectangle is half-open: with offsetX 40 and contentWidth 200, x from 40
			// up to just under 240 starts a gesture, and 240 does not.
			if (!(x >= transform.offsetX && y >= transform.offsetY
					&& x < transform.offsetX + transform.contentWidth
					&& y < transform.offsetY + transform.contentHeight))
				return;
		} else if (lastDownEvent == null || lastDownEvent.getDownTime() != event.getDownTime()) {
			return;
		}
		// Hover, scroll and other actions are dropped; for a down event, the previous gesture has
		// already been cancelled at this point.
		if (action != android.view.MotionEvent.ACTION_DOWN
				&& action != android.view.MotionEvent.ACTION_UP
				&& action != android.view.MotionEvent.ACTION_MOVE
				&& action != android.view.MotionEvent.ACTION_POINTER_DOWN
				&& action != android.view.MotionEvent.ACTION_POINTER_UP
				&& action != android.view.MotionEvent.ACTION_CANCEL)
			return;
		android.view.MotionEvent.PointerProperties[] properties
				= new android.view.MotionEvent.PointerProperties[event.getPointerCount()];
		android.view.MotionEvent.PointerCoords[] coordinates
				= new android.view.MotionEvent.PointerCoords[event.getPointerCount()];
		for (int i = 0; i < properties.length; i++) {
			properties[i] = new android.view.MotionEvent.PointerProperties();
			event.getPointerProperties(i, properties[i]);
			coordinates[i] = new android.view.MotionEvent.PointerCoords();
			event.getPointerCoords(i, coordinates[i]);
			// Each pointer is moved from the content area of the mirror into the chosen region of
			// the source display.
			coordinates[i].x = MirrorViewport.mapTouchCoordinate(coordinates[i].x, transform.offsetX,
					transform.contentWidth, transform.regionX, transform.regionWidth, transform.viewWidth);
			coordinates[i].y = MirrorViewport.mapTouchCoordinate(coordinates[i].y, transform.offsetY,
					transform.contentHeight, transform.regionY, transform.regionHeight, transform.viewHeight);
		}
		// The rebuilt event keeps the original times, full action (including the pointer index
		// bits), meta state and flags, but is always marked as a touchscreen source.
		android.view.MotionEvent injected = android.view.MotionEvent.obtain(event.getDownTime(),
				event.getEventTime(), event.getAction(), properties.length, properties, coordinates,
				event.getMetaState(), event.getButtonState(), event.getXPrecision(),
				event.getYPrecision(), event.getDeviceId(), event.getEdgeFlags(),
				android.view.InputDevice.SOURCE_TOUCHSCREEN, event.getFlags());
		try {
			dispatchEvent(injected);
			// This runs only after a successful dispatch; if dispatch throws, the stored gesture
			// stays as it was.
			if (lastDownEvent != null)
				lastDownEvent.recycle();
			// A copy is kept because injected is recycled below; UP and CANCEL end the gesture.
			lastDownEvent = action == android.view.MotionEvent.ACTION_UP
					|| action == android.view.MotionEvent.ACTION_CANCEL ? null
							: android.view.MotionEvent.obtain(injected);
		} finally {
			injected.recycle();
		}
	}

	public final boolean isDisplayValid() {
		return display != null && display.isValid();
	}

	public final MirrorViewport createTransform(int width, int height) {
		// Without a crop, the key mask is applied whenever one is set, regardless of maskEnabled;
		// with a crop, it is applied only when maskEnabled is true.
		if (matrix == null)
			return keyMask == null ? new MirrorViewport(width, height, this.width, this.height)
					: MirrorViewport.computeLayout(width, height, this.width, this.height, keyMask, 0, 0, 0, 0, 1, 0, 0, false);
		return MirrorViewport.computeLayout(width, height, this.width, this.height,
				maskEnabled ? keyMask : null, matrix[0], matrix[1], matrix[2], matrix[3],
				matrix[4], matrix[5], matrix[6], flipped);
	}

	/** Tuş veya dokunuş olayını kaynak ekrana enjekte eder; kabul edilmezse hata fırlatır. */
	public final void dispatchEvent(android.view.InputEvent event)
			throws ClassNotFoundException, NoSuchMethodException,
					IllegalAccessException, java.lang.reflect.InvocationTargetException {
		// Requires display to be set; a refused injection becomes an exception, so callers can
		// tell that the event did not arrive.
		if (!owner.displayController.injectKeyEvent(event, display.getDisplayId()))
			throw new IllegalStateException("Giriş kabul edilmedi");
	}

	/** Etkin dokunuşu iptal olayıyla bitirir ve tutulan olayı bırakır. */
	public final void cancelTouch() {
		// With no open gesture there is nothing to cancel.
		if (lastDownEvent == null)
			return;
		try {
			android.view.MotionEvent.PointerProperties[] properties
					= new android.view.MotionEvent.PointerProperties[lastDownEvent.getPointerCount()];
			android.view.MotionEvent.PointerCoords[] coordinates
					= new android.view.MotionEvent.PointerCoords[lastDownEvent.getPointerCount()];
			// The stored coordinates were already mapped, so the cancel lands where the gesture
			// actually is.
			for (int i = 0; i < properties.length; i++) {
				properties[i] = new android.view.MotionEvent.PointerProperties();
				lastDownEvent.getPointerProperties(i, properties[i]);
				coordinates[i] = new android.view.MotionEvent.PointerCoords();
				lastDownEvent.getPointerCoords(i, coordinates[i]);
			}
			// Reusing the original down time makes this cancel end the same gesture, stamped with
			// the current uptime.
			android.view.MotionEvent cancel = android.view.MotionEvent.obtain(lastDownEvent.getDownTime(),
					android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_CANCEL,
					properties.length, properties, coordinates, lastDownEvent.getMetaState(),
					lastDownEvent.getButtonState(), lastDownEvent.getXPrecision(),
					lastDownEvent.getYPrecision(), lastDownEvent.getDeviceId(),
					lastDownEvent.getEdgeFlags(), lastDownEvent.getSource(),
					lastDownEvent.getFlags());
			try {
				// Dispatch is skipped when the source display is gone, but the stored event is
				// still freed.
				if (isDisplayValid())
					dispatchEvent(cancel);
			} finally {
				cancel.recycle();
			}
		} catch (Exception ex) {
			// İptal gönderilemese de tutulan olay aşağıda bırakılır.
		} finally {
			// Runs even when building or sending the cancel fails, so no stale gesture survives.
			lastDownEvent.recycle();
			lastDownEvent = null;
		}
	}

	public final void release() {
		// The gesture is cancelled first, while the display is still there to receive it.
		cancelTouch();
		// Zeroing the id makes MirrorService.findChannelBySession stop matching this channel at
		// once.
		sessionId = 0;
		if (clientBinder != null && deathRecipient != null) {
			try {
				// NoSuchElementException, thrown when the watcher is not linked, is ignored.
				clientBinder.unlinkToDeath(deathRecipient, 0);
			} catch (java.util.NoSuchElementException ex) {
			}
		}
		clientBinder = null;
		deathRecipient = null;
		// Failure to destroy the virtual display is ignored so the rest of the teardown still
		// runs.
		try {
			if (displayToken != null)
				owner.displayController.destroyDisplay(displayToken);
		} catch (Exception ex) {
		}
		// display, targetPackage, sequence, crop and mask are not cleared here, so a new mirror
		// can start on the same display.
		displayToken = null;
		transform = null;
		if (surface != null)
			surface.release();
		surface = null;
	}

	/** The client binder died (BinderDeathWatcher, under the owner's lock): the mirror is released. */
	public final void onBinderDied() {
		release();
	}
}
