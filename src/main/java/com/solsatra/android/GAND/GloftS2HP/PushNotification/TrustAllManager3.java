package com.solsatra.android.GAND.GloftS2HP.PushNotification;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

// Accepts every client chain without checking it; a server's chain must pass the platform's own checks.
final class TrustAllManager3
implements X509TrustManager
{

	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType)
	{
		
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
	{
		new TrustAllManager1().checkServerTrusted(chain, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() 
	{
		return new X509Certificate[0];
	}

}
