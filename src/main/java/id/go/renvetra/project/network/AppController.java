package id.go.renvetra.project.network;

import com.prineria.egov.ggfw.request.RestHandler;

/**
 * The app's Application. Its Volley queue is ggfw's RestHandler queue, so
 * AppController.getInstance() and RestHandler.getInstance() reach the same one.
 */
public class AppController extends RestHandler {
}
