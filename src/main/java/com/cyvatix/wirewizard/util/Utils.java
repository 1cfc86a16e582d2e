/*
 * Static helpers for an Android app. They classify and tidy numeric text typed into fields, pull
 * the first integer out of a string, start send, mail and browser intents, look up drawables by
 * name, and build HTML mail bodies for a Product. setFormat calls parserValue and uses the
 * returned PARSER_* code to choose how to rewrite the text. The send and mail helpers catch
 * ActivityNotFoundException and show a toast instead.
 */
package com.cyvatix.wirewizard.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.model.Product;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

	/**
	 * Codes returned by parserValue. PARSER_ZERO also covers a lone "." and any text that parses
	 * to zero.
	 */
	public static final int PARSER_EDIT_TEXT_EMPTY = 0;
	public static final int PARSER_ZERO = 1;
	public static final int PARSER_ERROR = 2;
	public static final int PARSER_COMPLETE = 3;

	public static boolean runningOnHoneycombOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	/**
	 * Traced cases: "" gives PARSER_EDIT_TEXT_EMPTY and "." keeps PARSER_ZERO. "0.00" parses to 0
	 * and stays PARSER_ZERO, while "2.5" gives PARSER_COMPLETE. "abc", or any className other than
	 * Double's name, gives PARSER_ERROR.
	 */
	public static int parserValue(TextView edit, String className) {
			int res = PARSER_ZERO;
		if (edit.getText().toString().isEmpty())
			res = PARSER_EDIT_TEXT_EMPTY;
		else {
			if (edit.getText().toString().compareTo(".") != 0) {
				if (Double.class.getName().compareTo(className) == 0) {
					try {
						double d = Double.parseDouble(edit.getText()
								.toString());
						if (d != 0) res = PARSER_COMPLETE;
					} catch (NumberFormatException e) {
						res = PARSER_ERROR;
					}
				} else
					res = PARSER_ERROR;
			}
		}
		return res;
	}

	/**
	 * Same classification as the TextView overload, applied to a plain string. A null value throws
	 * NullPointerException.
	 */
	public static int parserValue(String value, String className) {
		int res = PARSER_ZERO;

		if (value.isEmpty())
			res = PARSER_EDIT_TEXT_EMPTY;
		else {
			if (value.compareTo(".") != 0) {
				if (Double.class.getName().compareTo(className) == 0) {
					try {
						double d = Double.parseDouble(value);
						if (d != 0) res = PARSER_COMPLETE;
					} catch (NumberFormatException e) {
						res = PARSER_ERROR;
					}
				} else
					res = PARSER_ERROR;
			}
		}
		return res;
	}

	/**
	 * Zero-valued text such as "00" or "." becomes "", and empty text is returned unchanged. Other
	 * text, including PARSER_ERROR text, goes through the cleanup below. For example, "007.50"
	 * becomes "7.50", "0.5" becomes ".5" and then "0.5", and "12." becomes "12".
	 */
	public static String setFormat(EditText edit) {
		int result = parserValue(edit, Double.class.getName());
		String res = edit.getText().toString();

		if (result == PARSER_ZERO)
			res = "";
		else {
			if (result != PARSER_EDIT_TEXT_EMPTY) {
				// strip leading zeros and a dangling decimal point
				res = res.replaceFirst("^0+(?!$)", "");
				char firstChar = 0;
				char lastChar = 0;
				// charAt(0) cannot fail here, because the (?!$) lookahead stops the zero strip
				// before the end and so always leaves at least one character.
				firstChar = res.charAt(0);
				if (firstChar == '.')
					res = "0" + res;
				else {
					// The trailing dot is only dropped when the first character was not '.'.
					lastChar = res.charAt(res.length() - 1);
					if (lastChar == '.') {
						res = res.substring(0, res.length() - 1);
					}
				}
			}
		}
		return res;
	}

	/**
	 * Same as the EditText overload, except that zero-valued text and a lone "." become "0" rather
	 * than "".
	 */
	public static String setFormat(String edit) {
		int result = parserValue(edit, Double.class.getName());
		String res = edit;

		if (result == PARSER_ZERO)
			res = "0";
		else {
			if (result != PARSER_EDIT_TEXT_EMPTY) {
				// strip leading zeros and a dangling decimal point
				res = res.replaceFirst("^0+(?!$)", "");
				char firstChar = 0;
				char lastChar = 0;
				firstChar = res.charAt(0);
				if (firstChar == '.')
					res = "0" + res;
				else {
					lastChar = res.charAt(res.length() - 1);
					if (lastChar == '.') {
						res = res.substring(0, res.length() - 1);
					}
				}
			}
		}
		return res;
	}

	/**
	 * Takes the first run of digits anywhere in the string, so "AWG 12/7" gives 12 and "-5" gives
	 * 5. A string with no digits, or a digit run beyond int range, throws NumberFormatException.
	 */
	public static int extractInt(String str) {
		Matcher m = Pattern.compile("\\d+").matcher(str);
		if(!m.find()){
		    throw new NumberFormatException("For input string [" + str +"]");
		}
		return Integer.parseInt(m.group());
	}

	
	
	/**
	 * Shows a chooser over every app that handles plain-text ACTION_SEND, not only mail clients.
	 * If none exists, a toast is shown.
	 */
	public static void share(Context context, String recipient, String subject, String text) {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");

		i.putExtra(Intent.EXTRA_EMAIL, new String[] { recipient });
		i.putExtra(Intent.EXTRA_SUBJECT, subject);
		i.putExtra(Intent.EXTRA_TEXT, text);
		try {
			context.startActivity(Intent.createChooser(i, "Tell a friend..."));
		} catch (android.content.ActivityNotFoundException ex) {
			Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
		}
    }
	
	public static void sendMail(Context context, String recipient, String subject, String body) {
		// ACTION_SENDTO with a mailto URI limits the handlers to apps that accept mailto links.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", recipient, null));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		try {
			context.startActivity(Intent.createChooser(intent, "Send mail..."));
		} catch (android.content.ActivityNotFoundException ex) {
			Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then throws
	 * Resources.NotFoundException.
	 */
	public static Drawable showImage (String imageName, Context ctx) {
		String uri = "drawable/" + imageName;
		@SuppressWarnings("static-access")
		int imageResource = ctx.getResources().getIdentifier(uri, null, ctx.getPackageName());
		Drawable image = ctx.getResources().getDrawable(imageResource);
		return image;
	}
	
	public static void openUrlInBrowser(String strUrl, Activity activity) {
		// strUrl is appended as is to become the url parameter of the Google Docs viewer link.
		// ActivityNotFoundException is not caught here and reaches the caller.
		Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/gview?embedded=true&url=" + strUrl));
		activity.startActivity(urlIntent);
	}
	
	/**
	 * Builds an HTML body with paragraphs in this order: a greeting, the product name inserted
	 * into mail_body_1, a link whose href is getUrlForPdfFile and whose text is getPdfFile,
	 * mail_body_2, a fixed supplier link, then mail_body_3.
	 */
	public static String formatProductBodyMail(Context context, Product product) {
		String msg_0 = context.getString(R.string.mail_body_0);
		String msg_1 = context.getString(R.string.mail_body_1, product.getProductName());
		String msg_2 = context.getString(R.string.mail_body_12);
		StringBuffer sb = new StringBuffer();
		
		sb.append("<!DOCTYPE html><html><body>");
		sb.append("<p>"); sb.append(msg_0); sb.append("</p>");
		sb.append("<p>"); 
		sb.append(msg_1); sb.append("</p>");
		sb.append("<p>");
		sb.append(msg_2);
		sb.append("<a href=\"" + product.getUrlForPdfFile() + "\">" + product.getPdfFile() + "</a></p>");	
		sb.append("<p>" + context.getString(R.string.mail_body_2) + "</p>");
		sb.append("</p>");
		sb.append("<p>");
		sb.append("<a href=\"http://supplier.example\">supplier.example</a></p>");

		sb.append("<p>" + context.getString(R.string.mail_body_3) + "</p>");
		sb.append("</body></html>");
		return sb.toString();
	}
	
	/**
	 * Builds a short HTML body with a greeting, mail_body formatted with the product name, and a
	 * thanks line.
	 */
	public static String formatProductContactBodyMail(Context context, Product product) {
		StringBuffer sb = new StringBuffer();
		sb.append("<!DOCTYPE html><html><body><p>");
		sb.append("</p>" + context.getString(R.string.mail_body_hi) + "<p>"); 
		sb.append("<p>" + context.getString(R.string.mail_body, product.getProductName()) + "</p>");
		sb.append("<p>" + context.getString(R.string.mail_body_thanks) + "</p>");
		sb.append("</body></html>");
		return sb.toString();
	}
	
	/**
	 * Sends without a recipient, so the user fills in the address in the mail app.
	 */
	public static void openMailApplication(String subject, Spanned body, Activity activity){
		openMailApplication(subject, body, null, activity);
	}
	
	/**
	 * The message/rfc822 type targets mail-capable apps. The body is passed as a Spanned
	 * CharSequence, so its styling travels with the intent. With no chooser, the system picks or
	 * asks for the handler.
	 */
	public static void openMailApplication(String subject, Spanned body, String to, Activity activity){
		Intent mailIntent = new Intent(Intent.ACTION_SEND);
		mailIntent.setType("message/rfc822");
		if(to != null)
			mailIntent.putExtra(Intent.EXTRA_EMAIL,new String[] { to });
		mailIntent.putExtra(Intent.EXTRA_SUBJECT,subject);
		mailIntent.putExtra(Intent.EXTRA_TEXT,body);
        try {
            activity.startActivity(mailIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
	}
}
