/*
 * Binder endpoint that serves one caller uid, owns ten mirror channels and one capture session,
 * and picks its work from the transaction code: display info (1, 11), start a mirror (2, 12, 13),
 * stop (3), touch (4), key (5), route (6), overlay (7 to 10), crop change (14), size change (15)
 * and screen commands (21 to 25). A client first reads a channel's sequence, passes it back to
 * start a mirror, and then sends the returned session id with each later call. A failure inside
 * dispatch is written into the reply as an IllegalStateException, while a wrong uid or interface
 * token is thrown to the caller. Every method that changes channels is synchronized.
 */
package app.torvetro.arac.gosterge;

/**
 * Kadran ekranlarını aynalayan ve yalnız tek bir istemci uid'ine hizmet eden binder.
 */
public final class MirrorService extends android.os.Binder {
	public final SystemBridge.CaptureSession displayController;
	public final int callerUid;
	public final MirrorCallback callback;
	/**
	 * Fixed slots; a channel index outside 0 to 9 is rejected by channelAt.
	 */
	public final MirrorChannel[] channels = new MirrorChannel[10];
	public final RemoteDisplaySession screenHandler;
	/**
	 * Pre-incremented for each new mirror, so the first id is 1 and 0 never names a live session.
	 */
	public long sessionCounter;

	public MirrorService(int callerUid, MirrorCallback callback, DisplayClipboardHost clipboardBinder) {
		SystemBridge.CaptureSession controller = new SystemBridge.CaptureSession(5);
		this.callerUid = callerUid;
		this.callback = callback;
		displayController = controller;
		for (int i = 0; i < channels.length; i++)
			channels[i] = new MirrorChannel(this);
		screenHandler = new RemoteDisplaySession(displayController, clipboardBinder);
	}

	/** Yedi sonlu kırpma değerini okur. */
	public static float[] readMatrix(android.os.Parcel data) {
		float[] value = new float[7];
		for (int i = 0; i < value.length; i++) {
			value[i] = data.readFloat();
			if (!Float.isFinite(value[i]))
				throw new IllegalArgumentException("Kırpma geçersiz");
		}
		return value;
	}

	/** Paketin rota adresinin izinli bir navigasyon hedefi olup olmadığını denetler. */
	public static boolean isAllowedRoute(String packageName, String routeUri) {
		// Null input, input longer than 4096 characters, or any character matched by
		// ControlCharFilter is refused before parsing.
		if (routeUri == null || routeUri.length() > 4096 || routeUri.chars().anyMatch(new ControlCharFilter()))
			return false;
		try {
			java.net.URI uri = new java.net.URI(routeUri);
			// Any URI with user info is refused.
			if (uri.getUserInfo() != null)
				return false;
			if ("ru.yandex.yandexnavi".equals(packageName)) {
				return ("yandexnavi".equals(uri.getScheme())
						&& ("map_search".equals(uri.getRawAuthority())
								|| "build_route_on_map".equals(uri.getRawAuthority())))
						|| ("https".equals(uri.getScheme()) && uri.getHost() != null
								&& uri.getHost().matches("(www\\.)?yandex\\.[a-z.]{2,7}")
								&& uri.getPath() != null
								&& (uri.getPath().startsWith("/navi") || uri.getPath().startsWith("/maps")));
			}
			if ("com.google.android.apps.maps".equals(packageName)
					|| "app.revanced.android.apps.maps".equals(packageName)) {
				// Accepts google.navigation:q=... or https on one of the listed Google hosts with
				// any path; scheme and host comparisons are case-sensitive, so HTTPS or an
				// upper-case host is refused.
				return ("google.navigation".equals(uri.getScheme()) && uri.getSchemeSpecificPart().startsWith("q="))
						|| ("https".equals(uri.getScheme()) && uri.getHost() != null
								&& (uri.getHost().matches("(www\\.|maps\\.)?google\\.[a-z.]{2,7}")
										|| uri.getHost().equals("maps.app.goo.gl")
										|| uri.getHost().equals("goo.gl")));
			}
			// Packages other than the three listed never get a route.
			return false;
		} catch (java.net.URISyntaxException ex) {
			return false;
		}
	}

	/** Kanalın tuş maskesini günceller ve etkin aynanın izdüşümünü yeniler. */
	public final synchronized void updateKeyMask(int channelIndex, int[] keyMask) {
		MirrorChannel channel = channelAt(channelIndex);
		// The mask is stored even when no mirror runs, so it takes effect at the next start.
		channel.keyMask = keyMask;
		// Kırpma varken maske kapalıysa izdüşüm değişmez.
		if (channel.displayToken == null || channel.matrix != null && !channel.maskEnabled
				|| !channel.isDisplayValid())
			return;
		MirrorViewport oldTransform = channel.transform;
		try {
			android.graphics.Point size = new android.graphics.Point();
			channel.display.getRealSize(size);
			channel.transform = channel.createTransform(size.x, size.y);
			SystemBridge.CaptureSession.setDisplayProjection(channel.displayToken, channel.transform);
		} catch (Exception ex) {
			// On failure the old viewport is restored but the new mask stays stored; the error is
			// only logged, not reported to the caller.
			channel.transform = oldTransform;
			System.err.println("Ayna içerik alanı: " + ex.getClass().getSimpleName());
		}
	}

	public final MirrorChannel channelAt(int channelIndex) {
		if (channelIndex < 0 || channelIndex >= channels.length)
			throw new IllegalArgumentException("Ayna kanalı geçersiz");
		return channels[channelIndex];
	}

	/** Ekranı ilgili kanala yerleştirir; kanaldaki önceki aynayı kapatır. */
	public final synchronized void bindDisplay(int channelIndex, android.view.Display value, String packageName) {
		MirrorChannel channel = channelAt(channelIndex);
		// Ends any mirror on this channel before the display changes under it.
		channel.release();
		channel.display = value;
		channel.targetPackage = packageName;
		// The bump makes clients that hold the old sequence fail to start a mirror or send a
		// route.
		channel.sequence++;
		channel.keyMask = null;
	}

	public final synchronized void bindDefaultDisplay(android.view.Display value, String packageName) {
		bindDisplay(0, value, packageName);
	}

	public final MirrorChannel findChannelBySession(long sessionId) {
		// Zero is the id of a channel without a session, so it must never match.
		if (sessionId == 0)
			return null;
		for (MirrorChannel channel : channels)
			if (channel.sessionId == sessionId && channel.displayToken != null)
				return channel;
		return null;
	}

	public final synchronized boolean isChannelActive(int channelIndex) {
		MirrorChannel channel = channelAt(channelIndex);
		return channel.displayToken != null && channel.sessionId != 0;
	}

	@Override
	public final synchronized boolean onTransact(int code, android.os.Parcel data,
			android.os.Parcel reply, int flags) {
		// Checked before anything else and thrown rather than written into the reply.
		if (android.os.Binder.getCallingUid() != callerUid)
			throw new SecurityException("Ayna istemcisi eşleşmedi");
		if (code == android.os.IBinder.INTERFACE_TRANSACTION) {
			reply.writeString("app.torvetro.arac.gosterge.ayna.v1");
			return true;
		}
		// Outside the try, so a wrong interface token propagates to the caller.
		data.enforceInterface("app.torvetro.arac.gosterge.ayna.v1");
		MirrorChannel channel = null;
		try {
			if (code == 1 || code == 11) {
				// Code 1 always reports channel 0; code 11 reads the channel index first.
				MirrorChannel info = channelAt(code == 11 ? data.readInt() : 0);
				reply.writeNoException();
				// Reply layout: display id or -1, sequence, target package, then source width and
				// height, which stay 0 and 0 when the display is not valid.
				reply.writeInt(info.isDisplayValid() ? info.display.getDisplayId() : -1);
				reply.writeLong(info.sequence);
				reply.writeString(info.isDisplayValid() ? info.targetPackage : "");
				android.graphics.Point size = new android.graphics.Point();
				if (info.isDisplayValid())
					info.display.getRealSize(size);
				reply.writeInt(size.x);
				reply.writeInt(size.y);
				return true;
			}
			if (code == 3) {
				// Stopping an unknown or already closed session still succeeds.
				MirrorChannel releaseChannel = findChannelBySession(data.readLong());
				if (releaseChannel != null)
					releaseChannel.release();
				reply.writeNoException();
				return true;
			} else if (code == 7 || code == 8 || code == 9 || code == 10) {
				// DashboardOverlay writes its own reply; its failures are turned into short
				// categories in the catch below.
				DashboardOverlay.handleTransaction(code, data, reply);
				return true;
			} else if (code >= 21 && code <= 25) {
				if (screenHandler == null) {
					reply.writeException(new IllegalStateException("ekran:yok"));
					return true;
				}
				screenHandler.dispatchCommand(code, data, reply);
				return true;
			} else if (code == 14) {
				MirrorChannel updateChannel = findChannelBySession(data.readLong());
				// All arguments are read before the session is checked, so the parcel is always
				// consumed in order.
				float[] value = readMatrix(data);
				boolean newFlip = data.readInt() == 1;
				boolean newMask = data.readInt() == 1;
				if (updateChannel == null || !updateChannel.isDisplayValid()
						|| updateChannel.displayToken == null)
					throw new IllegalStateException("Ayna oturumu kapandı");
				float[] oldMatrix = updateChannel.matrix;
				boolean oldFlip = updateChannel.flipped;
				boolean oldMask = updateChannel.maskEnabled;
				MirrorViewport oldTransform = updateChannel.transform;
				// The old crop, flip, mask and viewport are put back if the projection cannot be
				// applied, then the error is reported.
				try {
					updateChannel.matrix = value;
					updateChannel.flipped = newFlip;
					updateChannel.maskEnabled = newMask;
					android.graphics.Point size = new android.graphics.Point();
					updateChannel.display.getRealSize(size);
					updateChannel.transform = updateChannel.createTransform(size.x, size.y);
					SystemBridge.CaptureSession.setDisplayProjection(updateChannel.displayToken,
							updateChannel.transform);
				} catch (Exception ex) {
					updateChannel.matrix = oldMatrix;
					updateChannel.flipped = oldFlip;
					updateChannel.maskEnabled = oldMask;
					updateChannel.transform = oldTransform;
					throw ex;
				}
				reply.writeNoException();
				return true;
			} else if (code == 15) {
				MirrorChannel geometryChannel = findChannelBySession(data.readLong());
				int geometryWidth = data.readInt();
				int geometryHeight = data.readInt();
				if (geometryChannel == null || !geometryChannel.isDisplayValid()
						|| geometryChannel.displayToken == null)
					throw new IllegalStateException("Ayna oturumu kapandı");
				// Both sides must be from 1 to 16384.
				if (geometryWidth < 1 || geometryHeight < 1
						|| geometryWidth > 16384 || geometryHeight > 16384)
					throw new IllegalArgumentException("Ayna boyutu geçersiz");
				int oldWidth = geometryChannel.width;
				int oldHeight = geometryChannel.height;
				MirrorViewport oldTransform = geometryChannel.transform;
				// The open gesture is cancelled before the geometry changes, because its
				// coordinates were mapped with the old viewport.
				geometryChannel.cancelTouch();
				try {
					android.graphics.Point size = new android.graphics.Point();
					geometryChannel.display.getRealSize(size);
					geometryChannel.width = geometryWidth;
					geometryChannel.height = geometryHeight;
					geometryChannel.transform = geometryChannel.createTransform(size.x, size.y);
					SystemBridge.CaptureSession.setDisplayGeometry(geometryChannel.displayToken,
							geometryWidth, geometryHeight, geometryChannel.transform);
				} catch (Exception ex) {
					geometryChannel.width = oldWidth;
					geometryChannel.height = oldHeight;
					geometryChannel.transform = oldTransform;
					throw ex;
				}
				reply.writeNoException();
				return true;
			} else if (code == 2 || code == 12 || code == 13) {
				// Parcel order: channel index (codes 12 and 13 only), sequence, width, height,
				// then for code 13 seven crop values, flip and mask, then the surface and the
				// client binder.
				MirrorChannel info = channelAt(code == 2 ? 0 : data.readInt());
				if (!info.isDisplayValid())
					throw new IllegalStateException("Kaynak ekran açık değil");
				long requestedRoute = data.readLong();
				int width = data.readInt();
				int height = data.readInt();
				float[] cropMatrix = null;
				boolean cropFlip = false;
				boolean maskEnabled = false;
				if (code == 13) {
					cropMatrix = readMatrix(data);
					cropFlip = data.readInt() == 1;
					// Yalnız 1 değeri açık sayılır.
					maskEnabled = data.readInt() == 1;
				}
				android.view.Surface createdSurface
						= android.view.Surface.CREATOR.createFromParcel(data);
				android.os.IBinder client = data.readStrongBinder();
				// A stale sequence, a missing client binder or an invalid surface ends the call,
				// and the surface that was received is released.
				if (requestedRoute != info.sequence || client == null
						|| !createdSurface.isValid()) {
					createdSurface.release();
					throw new IllegalStateException("Ayna oturumu değişti");
				}
				MirrorChannel target = info;
				// Any earlier mirror on the channel is torn down first, so its virtual display and
				// binder link do not linger.
				target.release();

				target.surface = createdSurface;
				try {
					android.graphics.Point size = new android.graphics.Point();
					target.display.getRealSize(size);
					target.matrix = cropMatrix;
					target.flipped = cropFlip;
					target.maskEnabled = maskEnabled;
					target.width = width;
					target.height = height;
					target.transform = target.createTransform(size.x, size.y);
					target.displayToken = displayController.createDisplay(target.display, target.surface,
							target.transform);
					// The id is assigned only after the virtual display exists.
					long newSession = ++sessionCounter;
					target.sessionId = newSession;
					target.clientBinder = client;
					target.deathRecipient = new BinderDeathWatcher(this, target,
							newSession);
					// If the client is already dead, linkToDeath throws and the catch below tears
					// down the half-built mirror.
					client.linkToDeath(target.deathRecipient, 0);
					reply.writeNoException();
					// Reply: the new session id and the source width and height the viewport was
					// built for.
					reply.writeLong(newSession);
					reply.writeInt(size.x);
					reply.writeInt(size.y);
				} catch (Exception ex) {
					// Frees the surface and any created display before the error is reported.
					target.release();
					throw ex;
				}
				return true;
			} else if (code == 6) {
				// Kadrandaki uygulamaya izinli bir rota gönderir.
				MirrorChannel info = channels[0];
				// Routes always go to channel 0.
				if (!info.isDisplayValid())
					throw new IllegalStateException("Kadranda uygulama açık değil");
				if (data.readLong() != info.sequence)
					throw new IllegalStateException("Kadran oturumu değişti");
				String packageName = data.readString();
				String routeUri = data.readString();
				// The package must be the one bound to the channel, and the route must pass
				// isAllowedRoute for it.
				if (!info.targetPackage.equals(packageName) || !isAllowedRoute(packageName, routeUri))
					throw new SecurityException("Rota hedefi geçersiz");
				GostergeMain.launchRoute(info.display.getDisplayId(), packageName, routeUri);
				reply.writeNoException();
				return true;
			}
			// Every other code starts with a session id; an unknown code returns false only when
			// that session exists, and otherwise gets the closed-session error.
			MirrorChannel found = findChannelBySession(data.readLong());
			if (found == null || !found.isDisplayValid())
				throw new IllegalStateException("Ayna oturumu kapandı");
			channel = found;
			if (code == 4) {
				android.view.MotionEvent event = android.view.MotionEvent.CREATOR.createFromParcel(data);
				try {
					channel.injectTouch(event);
				} finally {
					// Recycled here because injectTouch keeps its own copies.
					event.recycle();
				}
			} else if (code == 5) {
				int key = data.readInt();
				boolean backNamedKey = key == android.view.KeyEvent.KEYCODE_BACK;
				boolean enterNamedKey = key == android.view.KeyEvent.KEYCODE_ENTER;
				// Only Back and Enter are allowed; other keys raise a SecurityException that the
				// catch below reports as an IllegalStateException.
				if (!backNamedKey && !enterNamedKey)
					throw new SecurityException("Tuş izinli değil");
				// Down and up share one time stamp, so the two form a single press.
				long down = android.os.SystemClock.uptimeMillis();
				for (int keyAction : new int[]{android.view.KeyEvent.ACTION_DOWN,
						android.view.KeyEvent.ACTION_UP})
					channel.dispatchEvent(new android.view.KeyEvent(down, down, keyAction, key,
							0, 0, -1, 0, 0,
							android.view.InputDevice.SOURCE_KEYBOARD));
			} else {
				return false;
			}
			reply.writeNoException();
			return true;
		} catch (Exception ex) {
			// Örtü komutlarının hatası kısa bir kategoriyle bildirilir; diğerlerinde
			// yarım kalan dokunuş iptal edilir.
			if (code == 7 || code == 8 || code == 9 || code == 10) {
				// The message is used if it is 1 to 36 letters or underscores; otherwise the class
				// name is used without its Exception suffix, so IllegalArgumentException becomes
				// IllegalArgument.
				String category = ex.getMessage();
				if (category == null || !category.matches("[A-Za-z_]{1,36}")) {
					String simpleName = ex.getClass().getSimpleName();
					category = simpleName.endsWith("Exception")
							? simpleName.substring(0, simpleName.length() - 9) : simpleName;
				}
				reply.writeException(new IllegalStateException("ortu:" + category));
				return true;
			}
			// A failed touch closes the open gesture so the source display is not left with a held
			// pointer.
			if (code == 4 && channel != null)
				channel.cancelTouch();
			// Only the exception class name reaches the client, not its message.
			reply.writeException(new IllegalStateException(
					"Kadran kontrolü kullanılamıyor: " + ex.getClass().getSimpleName()));
			return true;
		}
	}
}
