/*
 * Feeds camera preview frames to a plate recognition service and passes each outcome to a
 * CameraFragment. Frames are dropped while paused, and also unless the camera id set with
 * setRecogService is 0. Each kept frame updates one shared PlateRecognitionParameter: it sets the
 * size and data, and applies at most one pending rotation with its matching crop box. When
 * recognition is enabled, the frame then goes to doRecogDetail, and the results, return code and
 * frame bytes go to onRecogResult. The service and fragment are dereferenced on that path, so both
 * setters have to run before frames arrive.
 */
package utills;

import android.hardware.Camera;

import com.kernal.plateid.PlateRecognitionParameter;
import com.kernal.plateid.RecogService;

/**
 * Preview callback for capturing video frames.
 */

public final class PlatePreviewCallback implements Camera.PreviewCallback {

    private final PreviewHost host;

    private RecogService.MyBinder recogService;
    private CameraFragment fragment;

    private int cameraId = -1;
    private String[] plateResults = new String[14];

    /**
     * Rotation requests. At most one is consumed per frame, in the order 0, 90, 180, 270. The 90
     * flag starts set, so the first processed frame uses bRotate 1 and the rotated crop. Any flags
     * not yet consumed wait for later frames.
     */
    private boolean rotate0Pending = false;
    private boolean rotate90Pending = true;
    private boolean rotate180Pending = false;
    private boolean rotate270Pending = false;

    private int recogReturnCode = -2;

    boolean recognitionEnabled = true;

    /**
     * Reused for every frame, so the rotation and crop set by one frame stay in force until
     * another flag is consumed.
     */
    private PlateRecognitionParameter plateParams = new PlateRecognitionParameter();
    private boolean paused = false;

    PlatePreviewCallback(PreviewHost host) {
        this.host = host;
    }

    void setRecognitionEnabled(boolean enabled) {
        recognitionEnabled = enabled;
    }

    /**
     * Handles the result of recognition.
     *
     * @param results      The results of recognition.
     * @param nRet         The return code of recognition.
     * @param picturebytes The captured picture byte array.
     */
    void onRecogResult(String[] results, int nRet, byte[] picturebytes) {
        // A nonzero code goes only to showRecogError. The frame bytes are forwarded, after the
        // current crop is reported, only when results[0] is nonempty; otherwise null is
        // passed.
        if (nRet != 0) {
            fragment.showRecogError(nRet);
        } else {
            if (results[0] != null && !results[0].equals("")) {
                this.fragment.setRecogRect(plateParams.plateIDCfg.left,
                        plateParams.plateIDCfg.top, plateParams.plateIDCfg.right,
                        plateParams.plateIDCfg.bottom);
                this.fragment.onPlateRecognized(results, picturebytes);

            } else {
                this.fragment.onPlateRecognized(results, null);
            }
        }
    }

    void setRecogService(RecogService.MyBinder recogService, int cameraId) {
        this.cameraId = cameraId;
        this.recogService = recogService;
    }

    /**
     * The arguments come in the order 0, 180, 90, 270, which is not the order of the fields.
     */
    void setRotationFlags(boolean rotate0Pending, boolean rotate180Pending,
                          boolean rotate90Pending, boolean rotate270Pending) {
        this.rotate0Pending = rotate0Pending;
        this.rotate180Pending = rotate180Pending;
        this.rotate90Pending = rotate90Pending;
        this.rotate270Pending = rotate270Pending;
    }

    void setFragment(CameraFragment fragment) {
        this.fragment = fragment;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Handles callback caused by previews.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (paused) return;

        // Recognition runs only while cameraId is 0. The initial -1 drops every frame until
        // setRecogService supplies an id.
        if (cameraId != 0) {
            return;
        }

        this.plateParams.height = this.host.previewSize.y;
        this.plateParams.width = this.host.previewSize.x;
        this.plateParams.devCode = "DEV_CODE_PLACEHOLDER";
        this.plateParams.picByte = data;
        this.plateParams.plateIDCfg.scale = 1;

        if (rotate0Pending) {
            this.plateParams.plateIDCfg.bRotate = 0;
            applyNormalCrop();

            rotate0Pending = false;

        } else if (rotate90Pending) {
            this.plateParams.plateIDCfg.bRotate = 1;
            applyRotatedCrop();

            rotate90Pending = false;

        } else if (rotate180Pending) {
            this.plateParams.plateIDCfg.bRotate = 2;
            applyNormalCrop();

            rotate180Pending = false;

        } else if (rotate270Pending) {
            this.plateParams.plateIDCfg.bRotate = 3;
            applyRotatedCrop();

            rotate270Pending = false;

        }

        if (recognitionEnabled) {
            // getnRet is read right after doRecogDetail, so the return code belongs to this
            // frame's results.
            plateResults = this.recogService.doRecogDetail(this.plateParams);
            recogReturnCode = this.recogService.getnRet();

            onRecogResult(plateResults, recogReturnCode, data);
        }
    }

    /**
     * Centers a box half the preview width and half the preview height. For a 1280x720 preview
     * this gives left 320, top 180, right 960 and bottom 540.
     */
    private void applyNormalCrop() {
        this.plateParams.plateIDCfg.left = this.host.previewSize.x / 4;
        this.plateParams.plateIDCfg.top = this.host.previewSize.y / 4;
        this.plateParams.plateIDCfg.right = this.host.previewSize.x / 4 + this.host.previewSize.x / 2;
        this.plateParams.plateIDCfg.bottom = this.host.previewSize.y - this.host.previewSize.y / 4;
    }

    /**
     * Uses the preview height for the horizontal bounds and the width for the vertical ones. For
     * 1280x720 this gives left 30, top 320, right 30 + 660 = 690 and bottom 320 + 426 = 746.
     */
    private void applyRotatedCrop() {
        this.plateParams.plateIDCfg.left = this.host.previewSize.y / 24;
        this.plateParams.plateIDCfg.top = this.host.previewSize.x / 4;
        this.plateParams.plateIDCfg.right = this.host.previewSize.y / 24
                + this.host.previewSize.y * 11 / 12;
        this.plateParams.plateIDCfg.bottom = this.host.previewSize.x / 4
                + this.host.previewSize.x / 3;
    }

}
