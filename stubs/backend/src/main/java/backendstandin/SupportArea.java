// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import com.google.gson.JsonObject;

/**
 * Messages to support: contact requests (JSON {email, message}, kept in "contactRequests") and
 * feedback (plain text with the rating line, kept in "feedbacks"), each with the sender's id.
 * A blank message is refused with a validation error.
 */
final class SupportArea {

    private final Repository contactRequests;
    private final Repository feedbacks;

    SupportArea(BackendStandIn standIn) {
        this.contactRequests = standIn.repository("contactRequests");
        this.feedbacks = standIn.repository("feedbacks");
    }

    void register(Router router) {
        router.post("/api/contact", this::contact);
        router.post("/api/feedback", this::feedback);
    }

    private void contact(Call call) {
        JsonObject body = call.bodyObject();
        String message = Json.str(body, "message");
        if (message == null || message.trim().isEmpty()) throw ApiError.validation("contactRequest", "message", "NotNull");
        JsonObject stored = contactRequests.insert(call.companyId(), Json.object("email", Json.str(body, "email"),
                "message", message, "_userId", call.userId()));
        call.ok(Json.publicView(stored));
    }

    private void feedback(Call call) {
        String text = call.bodyText();
        if (text == null || text.trim().isEmpty()) throw ApiError.validation("feedback", "text", "NotNull");
        feedbacks.insert(call.companyId(), Json.object("text", text, "_userId", call.userId()));
        call.text(200, "");
    }
}
