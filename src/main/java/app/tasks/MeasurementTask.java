/*
 * Runs one of thirteen or more unrelated background jobs, chosen by the integer kind, using up to
 * three untyped objects that the constructors store. The jobs include acknowledging a push message
 * and releasing a latch, running a supplier and posting its result to a handler, restoring a
 * recorded view, starting a container load, reading or writing a resource file, and passing
 * measurement events and properties to an event processor, sometimes through an EES rewrite step.
 * Other kinds settle a queued upload batch after a client upload, or call a bound service to fetch
 * the app instance id or report upload status. The constructors only fill fields, and run casts
 * payload, target and extra to the types that kind expects, so the kind and the stored objects
 * must agree. Any kind without its own case falls to default, which reports a finished job to its
 * service.
 */
package app.tasks;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import async.Callback;
import async.Supplier;

import callbacks.CallbackTask;

import com.google.android.gms.common.internal.E_2;
import com.google.android.gms.internal.measurement.D_2;
import com.google.android.gms.internal.measurement.L_2;
import com.google.android.gms.internal.measurement.P_2;
import com.google.android.gms.internal.measurement.b_2;

import containers.ContainerLoader;
import containers.ContainerLog;
import containers.PlayerTimeLabelUpdate;
import containers.RemoteLoader;
import containers.ResourceCallback;

import dispatch.ResultRunnable;

import fragments.RecordedView;

import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import jobs.ServiceHolder;

import measurement.AppMeasurementHost;
import measurement.BatchBackoff;
import measurement.BatchUploader;
import measurement.ConfigStore;
import measurement.ConsentSettings;
import measurement.ConsentType;
import measurement.DiagnosticsLogger;
import measurement.EventNames;
import measurement.EventPayload;
import measurement.EventProcessor;
import measurement.EventRecord;
import measurement.InstanceIdHolder;
import measurement.JobCallbacks;
import measurement.MeasurementUtils;
import measurement.MediaItemClickAction;
import measurement.OtpCharViewUpdater;
import measurement.OverlayCenterContent;
import measurement.RequestMetadata;
import measurement.ResultSender;
import measurement.UploadBatch;
import measurement.UploadQueueStore;
import measurement.UploadRequest;
import measurement.UploadStatus;

import storage.ResourceStore;

import taskutil.TaskResults;

import tasks.PendingTask;

public final class MeasurementTask implements Runnable {
	/**
	 * Fixed at construction and read once by run to pick a branch; cases exist for 0 through 12,
	 * and every other value takes the default branch.
	 */
	public final int kind;
	/**
	 * The three slots have no fixed type; each branch of run casts them differently, e.g. kind 10
	 * reads the updater from payload, the metadata from target and the UploadRequest from extra,
	 * while kinds 6 to 9 keep the updater in extra.
	 */
	public Object payload;
	public Object target;
	public Object extra;

	/**
	 * Selects kind 1, the supplier branch, with all slots null, so the caller must set payload,
	 * target and extra before run or the casts and calls there hit nulls.
	 */
	public MeasurementTask() {
		this.kind = 1;
	}

	/**
	 * General form used for the kinds that have no typed constructor; the caller must supply
	 * objects matching the casts in the chosen branch.
	 */
	public MeasurementTask(Object payload, Object target, Object extra, int kind) {
		this.kind = kind;
		this.payload = payload;
		this.target = target;
		this.extra = extra;
	}

	// Same as the four-argument form, but with the extra object passed first.
	public MeasurementTask(Object extra, Object payload, Object target, int kind, boolean extraFirst) {
		// The boolean only picks this overload so the argument order can differ; its value is
		// never stored or read.
		this.kind = kind;
		this.extra = extra;
		this.payload = payload;
		this.target = target;
	}

	/**
	 * Kind 6 stores a conditional event, which run applies or clears depending on whether its
	 * property value is null.
	 */
	public MeasurementTask(OtpCharViewUpdater updater, EventPayload event, RequestMetadata metadata) {
		this.kind = 6;
		this.payload = event;
		this.target = metadata;
		this.extra = updater;
	}

	/**
	 * Kind 7 stores an event that run sends through the EES step before logging it.
	 */
	public MeasurementTask(OtpCharViewUpdater updater, MediaItemClickAction action, RequestMetadata metadata) {
		this.kind = 7;
		this.payload = action;
		this.target = metadata;
		this.extra = updater;
	}

	/**
	 * Kind 8 stores an event plus an origin id string in place of request metadata.
	 */
	public MeasurementTask(OtpCharViewUpdater updater, MediaItemClickAction action, String originId) {
		this.kind = 8;
		this.payload = action;
		this.target = originId;
		this.extra = updater;
	}

	/**
	 * Kind 9 stores a user property record, which run sets or clears depending on whether its
	 * value is null.
	 */
	public MeasurementTask(OtpCharViewUpdater updater, EventRecord record, RequestMetadata metadata) {
		this.kind = 9;
		this.payload = record;
		this.target = metadata;
		this.extra = updater;
	}

	@Override
	public void run() {
		switch (this.kind) {
			default: {
				// Default branch: payload holds the service wrapper, target the logger and extra
				// the JobParameters, which are passed to onJobDone after the log line.
				final ServiceHolder holder = (ServiceHolder)this.payload;
				((DiagnosticsLogger)this.target).verbose.log("AppMeasurementJobService processed last upload request.");
				((JobCallbacks)(Service)holder.service).onJobDone((JobParameters)this.extra);
			} break;
			case 0: {
				final PushMessage message = (PushMessage)this.target;
				final Intent intent = message.intent;
				final String messageId = intent.getStringExtra("google.message_id");
				// The message id comes from the primary key, falling back to the plain message_id
				// extra only when the first is absent; if both are missing or empty no request is
				// sent and an already completed task stands in.
				final boolean empty = TextUtils.isEmpty(messageId == null ? intent.getStringExtra("message_id") : messageId);
				Integer productId = null;
				PendingTask task;
				if (empty) {
					task = TaskResults.completed(null);
				}
				else {
					final Bundle bundle = new Bundle();
					final String bundleMessageId = intent.getStringExtra("google.message_id");
					// The same fallback is repeated so the bundle carries exactly the id that was
					// tested above.
					bundle.putString("google.message_id", bundleMessageId == null ? intent.getStringExtra("message_id") : bundleMessageId);
					// The product id is read only when the extra is present, so an absent extra
					// leaves productId null and nothing is added, instead of storing the default
					// 0.
					if (intent.hasExtra("google.product_id")) {
						productId = intent.getIntExtra("google.product_id", 0);
					}
					if (productId != null) {
						bundle.putInt("google.product_id", productId);
					}
					bundle.putBoolean("supports_message_handled", true);
					final MessengerClient client = MessengerClient.getInstance((Context)this.payload);
					int requestId;
					// Taking the id and incrementing under the client's lock gives each concurrent
					// sender its own id; with nextRequestId at 5 this request uses 5 and the next
					// one gets 6.
					synchronized (client) {
						requestId = client.nextRequestId++;
					}
					task = client.send(new MessengerRequest(requestId, 2, bundle, 0));
				}
				task.addCompletionListener(DirectExecutor.INSTANCE, new CallbackTask((CountDownLatch)this.extra, 6));
			} break;
			case 1: {
				Object o = null;
				try {
					// Any exception from the supplier leaves o as null, so the callback always
					// receives a post, with null marking failure.
					o = ((Supplier)this.payload).call();
				} catch (Exception ex) {
					// a failed call is posted as a null result
				}
				((Handler)this.extra).post(new ResultRunnable(9, (Callback)this.target, o));
			} break;
			case 2: {
				final ArrayList array = (ArrayList)this.payload;
				final RecordedView recordedView = (RecordedView)this.target;
				// The contains check makes a repeat run harmless: once the view is removed from
				// the list, later runs skip the state restore.
				if (array.contains(recordedView)) {
					array.remove(recordedView);
					final View view = recordedView.fragment.view;
					androidx.compose.runtime.changelist.a_2.a(recordedView.finalState, view);
				}
			} break;
			case 3: {
				final String s = (String)this.payload;
				ContainerLog.verbose("Starting to load container " + s + ".");
				final ContainerLoader container = (ContainerLoader)this.extra;
				// State 1 means loading has not started; the branch moves it to 2 before calling
				// out, so a second load task for the same container only reports the unexpected
				// state.
				if (container.state != 1) {
					ContainerLog.reportUnexpected(container.context, "Unexpected state - container loading already initiated.");
				}
				else {
					container.state = 2;
					final String s2 = (String)this.target;
					final PlayerTimeLabelUpdate callback = new PlayerTimeLabelUpdate(container);
					final RemoteLoader remoteLoader = container.loader;
					// When the remote loader is not connected, or the remote call throws, the
					// local callback is told directly that loading of s failed, so the container
					// always gets a finish signal.
					if (remoteLoader.isConnected()) {
						try {
							remoteLoader.service.loadContainer(s, s2, null, callback);
						}
						catch (RemoteException ex2) {
							ContainerLog.warn("Error calling service to load container", ex2);
							try {
								callback.onLoadFinished(s, false);
							}
							catch (RemoteException ex3) {
								ContainerLog.errorWithCause("Error - local callback should not throw RemoteException", ex3);
							}
						}
					}
					else {
						try {
							callback.onLoadFinished(s, false);
						}
						catch (RemoteException ex4) {
							ContainerLog.errorWithCause("Error - local callback should not throw RemoteException", ex4);
						}
					}
				}
			} break;
			case 4: {
				final String s = (String)this.payload;
				final ResourceCallback resourceCallback = (ResourceCallback)this.target;
				final ResourceStore resourceStore = (ResourceStore)this.extra;
				ContainerLog.verbose("Starting to load a saved resource file from Disk.");
				try {
					// The file is looked up by the resource name s; a missing file reports failure
					// through onResourceFailed instead of throwing.
					final File t = resourceStore.resourceFile(s);
					final FileInputStream create = SentryFileInputStream.Factory.create(new FileInputStream(t), t);
					resourceCallback.onResourceLoaded(ResourceStore.readStream(create));
				}
				catch (FileNotFoundException ex5) {
					ContainerLog.error("Saved resource not found: ".concat("resource_".concat(String.valueOf(s))));
					resourceCallback.onResourceFailed(0, 1);
				}
			} break;
			case 5: {
				FileOutputStream create = null;
				// The target file is resolved before opening, so the write-failure path below can
				// delete a partly written file.
				final File t = ((ResourceStore)this.extra).resourceFile((String)this.payload);
				final byte[] array2 = (byte[])this.target;
				try {
					create = SentryFileOutputStream.Factory.create(new FileOutputStream(t), t);
				}
				catch (FileNotFoundException ex6) {
					ContainerLog.error("Error opening resource file for writing");
					// If the file cannot be opened, break leaves the switch at once; nothing is
					// written and no close is attempted.
					break;
				}
				try {
					create.write(array2);
				}
				catch (IOException ex7) {
					ContainerLog.error("Error writing resource to disk. Removing resource from disk");
					t.delete();
				}
				finally {
					try {
						create.close();
						ContainerLog.verbose("Resource " + (String)this.payload + " saved on Disk.");
					}
					catch (IOException ex9) {
						ContainerLog.error("Error closing stream for writing resource to disk");
					}
				}
			} break;
			case 6: {
				final OtpCharViewUpdater otpCharViewUpdater = (OtpCharViewUpdater)this.extra;
				otpCharViewUpdater.processor.ensureReady();
				final EventPayload event = (EventPayload)this.payload;
				// A null property value means removal, so the conditional is cleared; any other
				// value applies it with the same metadata.
				if (event.property.getValue() == null) {
					otpCharViewUpdater.processor.clearConditional(event, (RequestMetadata)this.target);
				}
				else {
					otpCharViewUpdater.processor.applyConditional(event, (RequestMetadata)this.target);
				}
			} break;
			case 7: {
				final OtpCharViewUpdater otpCharViewUpdater2 = (OtpCharViewUpdater)this.extra;
				otpCharViewUpdater2.getClass();
				MediaItemClickAction mediaItemClickAction = (MediaItemClickAction)this.payload;
				final EventProcessor processor = otpCharViewUpdater2.processor;
				// Only _cmp events whose _cis parameter is one of the two referrer sources are
				// renamed to _cmpx, keeping timestamp, origin and params; empty or missing params
				// skip the check.
				if ("_cmp".equals(mediaItemClickAction.name)) {
					final OverlayCenterContent params = mediaItemClickAction.params;
					if (params != null && params.bundle.size() != 0) {
						final String string = params.bundle.getString("_cis");
						if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
							processor.logger().debug.logValue(mediaItemClickAction.toString(), "Event has been filtered ");
							// referrer campaign events go on under another name
							mediaItemClickAction = new MediaItemClickAction("_cmpx", params, mediaItemClickAction.origin, mediaItemClickAction.timestamp);
						}
					}
				}
				final String eventName = mediaItemClickAction.name;
				final ConfigStore configStore = processor.configStore;
				final MeasurementUtils utils = processor.utils;
				EventProcessor.requireInitialized(configStore);
				final RequestMetadata metadata = (RequestMetadata)this.target;
				final String appId = metadata.appId;
				final D_2 ees;
				// An empty appId skips the cache lookup and is treated the same as EES not being
				// loaded.
				if (TextUtils.isEmpty(appId)) {
					ees = null;
				}
				else {
					ees = (D_2)configStore.eesCache.lookup(appId);
				}
				// Without an EES instance the event is logged unchanged and the branch ends.
				if (ees == null) {
					processor.logger().verbose.logValue(metadata.appId, "EES not loaded for");
					processor.ensureReady();
					processor.logEvent(mediaItemClickAction, metadata);
					break;
				}
				ResourceStore result = null;
				boolean applied = false;
				try {
					result = ees.c;
					EventProcessor.requireInitialized(utils);
					final HashMap map = MeasurementUtils.bundleToMap(mediaItemClickAction.params.toBundle(), true);
					// The name is translated before evaluation, with the original name used when
					// no translation exists.
					final String translated = EventNames.translate(eventName, EventNames.sourceNames, EventNames.targetNames);
					applied = ees.a(new b_2(translated == null ? eventName : translated, mediaItemClickAction.timestamp, map));
				}
				catch (P_2 ex) {
					processor.logger().error.logPair("EES error. appId, eventName", metadata.googleAppId, eventName);
				}
				if (!applied) {
					processor.logger().verbose.logValue(eventName, "EES was not applied to event");
					processor.ensureReady();
					processor.logEvent(mediaItemClickAction, metadata);
					break;
				}
				// When the evaluated event differs from the original, the edited version is logged
				// in place of the original; otherwise the original goes out as is.
				if (!((b_2)result.current).equals((b_2)result.original)) {
					processor.logger().verbose.logValue(eventName, "EES edited event");
					EventProcessor.requireInitialized(utils);
					final MediaItemClickAction edited = MeasurementUtils.eventFromEes((b_2)result.current);
					processor.ensureReady();
					processor.logEvent(edited, metadata);
				}
				else {
					processor.ensureReady();
					processor.logEvent(mediaItemClickAction, metadata);
				}
				// Events created during evaluation are logged after the main one, each converted
				// back and sent with the same metadata.
				if (!((ArrayList)result.created).isEmpty()) {
					for (b_2 created : (ArrayList<b_2>)result.created) {
						processor.logger().verbose.logValue(created.a, "EES logging created event");
						EventProcessor.requireInitialized(utils);
						final MediaItemClickAction createdAction = MeasurementUtils.eventFromEes(created);
						processor.ensureReady();
						processor.logEvent(createdAction, metadata);
					}
				}
			} break;
			case 8: {
				final OtpCharViewUpdater otpCharViewUpdater3 = (OtpCharViewUpdater)this.extra;
				otpCharViewUpdater3.processor.ensureReady();
				otpCharViewUpdater3.processor.logEventFromOrigin((MediaItemClickAction)this.payload, (String)this.target);
			} break;
			case 9: {
				final OtpCharViewUpdater otpCharViewUpdater4 = (OtpCharViewUpdater)this.extra;
				otpCharViewUpdater4.processor.ensureReady();
				final EventRecord eventRecord = (EventRecord)this.payload;
				// A null value removes the named property; any other value stores the record.
				if (eventRecord.getValue() == null) {
					otpCharViewUpdater4.processor.clearProperty(eventRecord.name, (RequestMetadata)this.target);
				}
				else {
					otpCharViewUpdater4.processor.applyProperty(eventRecord, (RequestMetadata)this.target);
				}
			} break;
			case 10: {
				final EventProcessor processor = ((OtpCharViewUpdater)this.payload).processor;
				processor.ensureReady();
				final String appId = ((RequestMetadata)this.target).appId;
				E_2.g(appId);
				processor.scheduler().checkOnWorkerThread();
				processor.checkStarted();
				final UploadQueueStore queueStore = processor.uploadQueue;
				EventProcessor.requireInitialized(queueStore);
				final UploadRequest uploadRequest = (UploadRequest)this.extra;
				final long rowId = uploadRequest.rowId;
				queueStore.checkOnWorkerThread();
				queueStore.checkInitialized();
				UploadBatch batch = null;
				Cursor query = null;
				try {
					// Looks up at most one upload_queue row by rowId; the column order here fixes
					// the indexes read from the cursor below.
					query = queueStore.database().query("upload_queue", new String[] { "rowId", "app_id", "measurement_batch", "upload_uri", "upload_headers", "upload_type", "retry_count", "creation_timestamp", "associated_row_id", "last_upload_timestamp" }, "rowId=?", new String[] { String.valueOf(rowId) }, null, null, null, "1");
					if (query.moveToFirst()) {
						final String batchAppId = query.getString(1);
						E_2.g(batchAppId);
						// Indexes 1 to 9 follow the projection: app_id, the batch blob, upload
						// URI, headers, upload type, retry count, creation time, associated row
						// and last upload time; column 0 is skipped because rowId is already
						// known.
						batch = queueStore.createBatch(batchAppId, rowId, query.getBlob(2), query.getString(3), query.getString(4), query.getInt(5), query.getInt(6), query.getLong(7), query.getLong(8), query.getLong(9));
					}
				}
				catch (SQLiteException ex10) {
					final DiagnosticsLogger logger = ((AppMeasurementHost)queueStore.host).logger;
					AppMeasurementHost.requireInitialized(logger);
					logger.error.logPair("Error to querying MeasurementBatch from upload_queue. rowId", rowId, ex10);
				}
				finally {
					if (query != null) {
						query.close();
					}
				}
				// A missing batch ends the branch with a warning; neither backoff nor retry count
				// changes.
				if (batch == null) {
					processor.logger().warning.logPair("[sgtm] Queued batch doesn't exist. appId, rowId", appId, rowId);
				}
				else {
					final HashMap backoffs = processor.backoffByDestination;
					final String destination = batch.destination;
					final int status = uploadRequest.status;
					// Status 1 means the client upload succeeded: any backoff for the destination
					// is dropped and the queued batch is deleted.
					if (status == 1) {
						if (backoffs.containsKey(destination)) {
							backoffs.remove(destination);
						}
						final UploadQueueStore deleteStore = processor.uploadQueue;
						EventProcessor.requireInitialized(deleteStore);
						deleteStore.deleteBatch(rowId);
						processor.logger().verbose.logPair("[sgtm] queued batch deleted after successful client upload. appId, rowId", appId, rowId);
						final long signalRowId = uploadRequest.signalRowId;
						// A positive signalRowId names a pending row to release; rowIds of 0 or
						// less skip this step.
						if (signalRowId > 0L) {
							final UploadQueueStore signalStore = processor.uploadQueue;
							EventProcessor.requireInitialized(signalStore);
							signalStore.checkOnWorkerThread();
							signalStore.checkInitialized();
							final ContentValues contentValues = new ContentValues();
							contentValues.put("upload_type", 1);
							final AppMeasurementHost host = (AppMeasurementHost)signalStore.host;
							host.clock.getClass();
							contentValues.put("creation_timestamp", System.currentTimeMillis());
							final DiagnosticsLogger logger = host.logger;
							try {
								// The update matches only a row with this rowid and app that still
								// has upload type 4, moving it to type 1 with a fresh creation
								// time; a count other than 1 is only a warning.
								if (signalStore.database().update("upload_queue", contentValues, "rowid=? AND app_id=? AND upload_type=?", new String[] { String.valueOf(signalRowId), appId, String.valueOf(4) }) != 1L) {
									AppMeasurementHost.requireInitialized(logger);
									logger.warning.logPair("Google Signal pending batch not updated. appId, rowId", appId, signalRowId);
								}
							}
							catch (SQLiteException ex11) {
								AppMeasurementHost.requireInitialized(logger);
								logger.error.logTriple("Failed to update google Signal pending batch. appid, rowId", appId, signalRowId, ex11);
								// Rethrowing after logging means triggerUpload is not reached when
								// the update fails.
								throw ex11;
							}
							processor.logger().verbose.logPair("[sgtm] queued Google Signal batch updated. appId, signalRowId", appId, signalRowId);
							processor.triggerUpload(appId);
						}
					}
					else {
						// Status 3 puts the destination into backoff: the first failure creates a
						// fresh entry, later ones raise attempts and recompute nextRetryAt.
						if (status == 3) {
							BatchBackoff backoff = (BatchBackoff)backoffs.get(destination);
							if (backoff == null) {
								backoff = new BatchBackoff(processor);
								backoffs.put(destination, backoff);
							}
							else {
								++backoff.attempts;
								backoff.nextRetryAt = backoff.computeNextRetry();
							}
							processor.clock().getClass();
							// The delay is logged in whole seconds; a retry due 30,500 ms from now
							// logs 30.
							final long delay = backoff.nextRetryAt - System.currentTimeMillis();
							processor.logger().verbose.logTriple("[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds", appId, destination, delay / 1000L);
						}
						// Every status other than 1 reaches this line, so each failed upload
						// raises the batch's retry count whether or not backoff applied.
						final UploadQueueStore retryStore = processor.uploadQueue;
						EventProcessor.requireInitialized(retryStore);
						retryStore.incrementRetryCount(uploadRequest.rowId);
						processor.logger().verbose.logPair("[sgtm] increased batch retry count after failed client upload. appId, rowId", appId, uploadRequest.rowId);
					}
				}
			} break;
			case 11: {
				final L_2 receiver = (L_2)this.target;
				String s = null;
				final UploadStatus uploadStatus = (UploadStatus)this.extra;
				try {
					final AppMeasurementHost host = (AppMeasurementHost)uploadStatus.host;
					final ConsentSettings consent = host.settings;
					AppMeasurementHost.requireReady(consent);
					final DiagnosticsLogger logger = host.logger;
					// Without analytics storage consent, both the cached instance id and the
					// stored preference are cleared and s stays null.
					if (!consent.consentState().isGranted(ConsentType.ANALYTICS_STORAGE)) {
						AppMeasurementHost.requireInitialized(logger);
						logger.info.log("Analytics storage consent denied; will not get app instance id");
						final InstanceIdHolder instanceIds = host.instanceIds;
						AppMeasurementHost.requireActive(instanceIds);
						instanceIds.cachedInstanceId.set(null);
						AppMeasurementHost.requireReady(consent);
						consent.instanceIdPref.set(null);
					}
					else {
						final BatchUploader batchUploader = uploadStatus.service;
						// With no bound service, an error is logged and s stays null.
						if (batchUploader == null) {
							AppMeasurementHost.requireInitialized(logger);
							logger.error.log("Failed to get app instance id");
						}
						else {
							s = batchUploader.getAppInstanceId((RequestMetadata)this.payload);
							// Only a non-null id is cached and stored; a null answer leaves the
							// previous values untouched.
							if (s != null) {
								final InstanceIdHolder instanceIds = host.instanceIds;
								AppMeasurementHost.requireActive(instanceIds);
								instanceIds.cachedInstanceId.set(s);
								AppMeasurementHost.requireReady(consent);
								consent.instanceIdPref.set(s);
							}
							// The idle timer is reset only after the service call returned without
							// throwing.
							uploadStatus.resetIdleTimer();
						}
					}
				} catch (RemoteException ex) {
					final DiagnosticsLogger logger = ((AppMeasurementHost)uploadStatus.host).logger;
					AppMeasurementHost.requireInitialized(logger);
					logger.error.logValue(ex, "Failed to get app instance id");
				} finally {
					// the receiver always gets an answer, null when no id is available
					final ResultSender sender = ((AppMeasurementHost)uploadStatus.host).resultSender;
					AppMeasurementHost.requireReady(sender);
					sender.sendString(s, receiver);
				}
			} break;
			case 12: {
				final UploadStatus uploadStatus = (UploadStatus)this.payload;
				final BatchUploader uploadBatches = uploadStatus.service;
				final AppMeasurementHost host = (AppMeasurementHost)uploadStatus.host;
				// With no bound service the status update is dropped; return ends run directly
				// instead of leaving through the switch.
				if (uploadBatches == null) {
					final DiagnosticsLogger logger = host.logger;
					AppMeasurementHost.requireInitialized(logger);
					logger.error.log("[sgtm] Discarding data. Failed to update batch upload status.");
					return;
				}
				try {
					// A RemoteException from the service is logged with the rowId and the idle
					// timer is then not reset.
					uploadStatus.service.updateUploadStatus((RequestMetadata)this.target, (UploadRequest)this.extra);
					uploadStatus.resetIdleTimer();
				} catch (RemoteException ex) {
					final DiagnosticsLogger logger = host.logger;
					AppMeasurementHost.requireInitialized(logger);
					logger.error.logPair("[sgtm] Failed to update batch upload status, rowId, exception", ((UploadRequest)this.extra).rowId, ex);
				}
			} break;
		}
	}
} // end class MeasurementTask
