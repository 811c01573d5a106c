/*
 * Manages the on-disk asset folder for a scan configuration together with an AssetService that
 * checks for asset updates and downloads them, forwarding the service's callbacks to an
 * IAssetDelegate. setupAssetUpdate must run before checkForUpdates, updateAssets or getAssetFiles,
 * because it derives the storage path from the AssetContext and creates the service; until then
 * the path is the one passed to the constructor. Backup, restore and deletion, as well as the
 * service calls, are queued on AnylineWorkerThreadPool, so these methods return before the work is
 * done. The lock serializes only the queuing of tasks.
 */
package io.anyline2.legacy.trainer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.base.Preconditions;

import io.anyline2.core.AssetDelegate;
import io.anyline2.core.AssetService;
import io.anyline2.core.TrainerUtil;
import io.anyline2.di.reporting.NetworkInterfaceProvider;
import io.anyline2.legacy.AnylineWorkerThreadPool;
import io.anyline2.legacy.ArgumentException;
import io.anyline2.legacy.products.ProductContext;
import io.anyline2.legacy.util.AssetUtil;
import io.anyline2.reporting.NetworkImplementation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The AssetController is a controller for the asset update. It allows to start
 * the asset update and handles the delegates
 */
public class AssetController extends AssetDelegate {
    /**
     * Held only while a background task is submitted; the task itself runs outside it.
     */
    private final Object lock = new Object();
    private final String logTag = getClass().getName();
    private String filesDir;
    /**
     * Changed by setPath and setupAssetUpdate; backup, restore and delete read it when called and
     * derive the backup folder as path plus "_bak".
     */
    public String path;
    private String schemaPath;
    private AssetService assetService;
    private AssetContext assetContext;
    private IAssetDelegate delegate;
    /**
     * Set once by lockUpdate, after which setupAssetUpdate fails; no method clears it.
     */
    private boolean updateLocked = false;
    private String reportingValues;
    private NetworkImplementation networkImplementation;

    /**
     * @param context any context
     * @param path    the initial path used for the local storage of assets.
     */
    public AssetController(Context context, String path) {
        // filesDir is the base for the paths built in setupAssetUpdate, and schemaPath is fixed
        // below the same app files directory.
        this.filesDir = context.getFilesDir().getPath();
        this.path = path;

        this.schemaPath = context.getFilesDir().getPath() + "/anyline/schemas";

        networkImplementation = NetworkInterfaceProvider.INSTANCE.provideNetworkInterface();
    }

    /**
     * The destination path plus "_bak" is read when this task runs, not when it was queued, so a
     * setPath call in between changes the target; a failed copy is only logged.
     */
    private void copyToBackup(File folder) {
        if (folder.isDirectory()) {
            try {
                AssetUtil.copyDirectory(folder, new File(this.path + "_bak"));
            } catch (IOException e) {
                Log.e(this.logTag, "Unable to create backup");
            }
        }
    }

    /**
     * Returns true if there are local assets available.
     *
     * @return true if local assets are available
     */
    public boolean areLocalAssetsAvailable() {
        // Without a service, this looks for a file named asset.info directly inside path. With a
        // service, a non-empty JSON file list counts as available, and malformed JSON gives false.
        if (assetService == null) {
            File localDir = new File(this.path);
            File[] files = localDir.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    Log.d("BLABLA", f.getName());
                    if (f.getName().equals("asset.info")) {
                        return true;
                    }
                }
            }
        } else {
            String temp = assetService.getFilesJsonString();
            try {
                JSONArray jsonArray = new JSONArray(temp);
                return jsonArray.length() > 0;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Cancels the running syncing process.
     */
    public void cancelUpdate() {
        // The null check runs on the worker thread, so the service present when the task runs is
        // the one that gets cancelled.
        AnylineWorkerThreadPool.getInstance().execute(() -> {
            if (assetService != null) {
                assetService.cancel();
            }
        });
    }

    /**
     * Checks if the current asset is the latest version on the server
     */
    public void checkForUpdates() {
        // Exceptions thrown by the service are passed to the delegate's onAssetUpdateError as
        // their message and then printed, not rethrown.
        AnylineWorkerThreadPool.getInstance().execute(() -> {
            try {
                assetService.checkForUpdates();
            } catch (Exception e) {
                delegate.onAssetUpdateError(e.getMessage());
                e.printStackTrace();
            }
        });
    }

    /**
     * AssetController implementations should call this method to copy all local
     * content to a backup folder with the suffix "_bak"
     */
    public void createBackup() {
        synchronized (lock) {
            File localFolder = new File(this.path);
            AnylineWorkerThreadPool.getInstance().execute(() -> copyToBackup(localFolder));
        }
    }

    /**
     * Queues removal of path plus "_bak" only if it exists at call time, and always returns false,
     * so the result says nothing about the deletion.
     */
    public boolean deleteBackup() {
        synchronized (lock) {
            File localFolder = new File(this.path + "_bak");
            if (localFolder.exists()) {
                synchronized (lock) {
                    AnylineWorkerThreadPool.getInstance().execute(() -> AssetUtil.deleteDirectory(localFolder));
                }
            }
            return false;
        }
    }

    /**
     * Deletes the local asset files, that are the files inside the folder returned
     * by {@link #getPath()}. The deletion runs in the background.
     *
     * @return always false
     */
    public boolean deleteLocalAssets() {
        synchronized (lock) {
            File localFolder = new File(this.path);
            if (localFolder.exists()) {
                AnylineWorkerThreadPool.getInstance().execute(() -> {
                    AssetUtil.deleteDirectory(localFolder);
                });
            }
            return false;
        }
    }

    /**
     * @return the list of files that are part of the asset.
     */
    public List<String> getAssetFiles() {
        // Every array entry is turned into a string through optString; if the list as a whole
        // cannot be parsed, the result is an empty list.
        List<String> fileList = new ArrayList<>();
        String temp = assetService.getFilesJsonString();
        try {
            JSONArray jsonArray = new JSONArray(temp);
            for (int i = 0; i < jsonArray.length(); i++) {
                String json = jsonArray.optString(i);
                fileList.add(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return fileList;
    }

    /**
     * Returns null until setupAssetUpdate has created the service; getAssetVersion behaves the
     * same way.
     */
    public String getAssetId() {
        String assetID = null;
        if (assetService != null) {
            assetID = assetService.getLocalValue(TrainerUtil.k_assetID);
        }
        return assetID;
    }

    public String getAssetVersion() {
        String assetVersion = null;
        if (assetService != null) {
            assetVersion = assetService.getLocalValue(TrainerUtil.k_assetVersion);
        }
        return assetVersion;
    }

    /**
     * @return the path within the file system where currently the asset files are located
     */
    public String getPath() {
        return this.path;
    }

    /**
     * While a setup is active, the service's value overwrites anything stored with
     * setReportingValues; otherwise the last stored value is returned, which may be null.
     */
    public String getReportingValues() {
        if (assetService != null && assetContext != null) {
            reportingValues = assetService.getReportingValues();
        }

        return reportingValues;
    }

    public String getSchemaPath() {
        return this.schemaPath;
    }


    /**
     * @return true if there is a setup syncing process available.
     */
    public boolean isActive() {
        return this.assetContext != null && this.assetService != null;
    }

    /**
     * @return true if the update of this AssetController was already locked
     */
    public boolean isUpdateLocked() {
        return this.updateLocked;
    }

    /**
     * After locking the AssetController it can no longer be updated or be used to
     * start an update.
     *
     * @throws IllegalStateException if the AssetController was already locked.
     */
    public void lockUpdate() {
        // Locking twice throws, so callers that do not know the state check isUpdateLocked first.
        if (this.updateLocked) {
            throw new IllegalStateException("The AssetController cannot be locked in this state.");
        }
        this.updateLocked = true;
    }

    @Override
    public void onAssetDownloadProgress(String urlStr, float progress) {
        // The service calls this controller, and each callback is passed on to the delegate given
        // in setupAssetUpdate.
        this.delegate.onAssetDownloadProgress(urlStr, progress);
    }

    @Override
    public void onAssetUpdateAvailable(boolean availability) {
        this.delegate.onAssetUpdateAvailable(availability);
    }

    @Override
    public void onAssetUpdateError(String msg) {
        this.delegate.onAssetUpdateError(msg);
    }

    @Override
    public void onAssetUpdateFinished() {
        this.delegate.onAssetUpdateFinished();
    }

    public void resetAssetUpdate() {
        // Fields are cleared only when all three are set, so a partial setup stays as it is; path
        // keeps the value derived during setup.
        if (this.assetService != null && this.assetContext != null && this.delegate != null) {
            this.assetService = null;
            this.assetContext = null;
            this.delegate = null;
        }
    }

    /**
     * Restores the asset files from a backup that was previously created with
     * {@link #createBackup()}
     */
    public void restoreBackup() {
        synchronized (lock) {
            File backupFolder = new File(this.path + "_bak");
            // The target folder is resolved on the worker thread from path at that moment, and
            // this method does not delete the target before copying the backup over it.
            if (backupFolder.exists()) {

                AnylineWorkerThreadPool.getInstance().execute(() -> {
                    File toFolder = new File(this.path);
                    try {
                        AssetUtil.copyDirectory(backupFolder, toFolder);
                    } catch (IOException e) {
                        Log.e(logTag, "Unable to restore backup");
                    }
                });
            }
        }
    }

    /**
     * Overrides the asset path. This method should be used after using either
     * deleteLocalAssets() or restoreBackup() as these two methods
     * replace the asset folder.
     *
     * @param path the location to the asset files
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Sets the reporting values for the current asset update.
     *
     * @param reportingValues the reporting values as a JSON string
     */
    public void setReportingValues(String reportingValues) {
        this.reportingValues = reportingValues;
    }

    /**
     * @param context       the asset context
     * @param callback      the delegate for the asset update
     * @throws IllegalArgumentException   if an invalid argument is set (context or callback is null)
     * @throws IllegalStateException      if the update was locked with {@link #lockUpdate()}
     * @throws NoSuchElementException     if the type of the asset context is not supported
     * @throws RuntimeException           if the asset update cannot be started for some reason
     */
    public void setupAssetUpdate(final AssetContext context, final IAssetDelegate callback) {
        // These checks run before any field changes, so a rejected call leaves the previous setup
        // intact.
        Preconditions.checkState(!this.updateLocked, "This AssetController is locked and cannot be updated.");
        Preconditions.checkArgument(context != null, "AssetContext can't be null");
        Preconditions.checkArgument(callback != null);

        this.assetContext = context;
        this.delegate = callback;
        // The context is captured as JSON text for the AssetService before the storage path is
        // worked out.
        String contextStr = assetContext.toJSONObject().toString();
        String assetId = this.filesDir + "/";
        Preconditions.checkNotNull(context);
        String stage = context.getStage();

        // An explicit asset id takes precedence; otherwise the project id or product name is used,
        // with "_" and the stage appended when a stage is set. For example, filesDir /data/files
        // with a ProjectContext of project id p1 and stage dev gives /data/files/p1_dev.
        if (!TextUtils.isEmpty(context.getAssetId())) {
            assetId += context.getAssetId();
        } else if (this.assetContext instanceof ProjectContext) {
            assetId += ((ProjectContext) this.assetContext).getProjectId();
            if (!TextUtils.isEmpty(stage)) {
                assetId += String.format("_%s", stage);
            }
        } else if (this.assetContext instanceof ProductContext) {
            assetId += ((ProductContext) assetContext).getProduct().getProduct();
            if (!TextUtils.isEmpty(stage)) {
                assetId += String.format("_%s", stage);
            }
        } else {
            // When this throws, assetContext and delegate have already been replaced, while path
            // and assetService keep their old values.
            throw new NoSuchElementException(String.format("The type %s is not supported", assetContext.getClass()));
        }

        // Overwrites any path set by the constructor or setPath.
        this.path = assetId;

        try {
            // The service receives this controller as its delegate, which is how its callbacks
            // reach the onAsset methods; an ArgumentException is rethrown unchecked, carrying only
            // its message.
            this.assetService = new AssetService(contextStr, this.path, this, networkImplementation);
        } catch (ArgumentException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public void updateAssets() {
        synchronized (lock) {
            AnylineWorkerThreadPool.getInstance().execute(() -> {
                try {
                    // As in checkForUpdates, exceptions thrown here are passed to the delegate's
                    // onAssetUpdateError as their message and then printed.
                    assetService.update();
                } catch (Exception e) {
                    delegate.onAssetUpdateError(e.getMessage());
                    e.printStackTrace();
                }
            });
        }
    }
}
