package it.dralefen.formula.telemetry.android.ui.home;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import it.dralefen.formula.telemetry.android.databinding.FragmentHomeBinding;
import it.dralefen.formula.telemetry.android.model.SpinnerObject;
import it.dralefen.formula.telemetry.android.util.UdpServerService;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Classe per la gestione della schermata principale.
 * <p>
 * Gestita la logica  per il recupero delle competizioni live, la selezione tra provenienza live
 * od offline e salvataggio dati.
 * <p>
 * Il Fragment implementa HomeListener, per interfacciarsi con il servizio.
 * Per funzionare con l'Activity deve anche aggiornare i vari bottoni o check, una volta terminato
 * o avviato il servizio.
 */
public class HomeFragment extends Fragment implements HomeListener {


    /**
     * Tag della classe per debug.
     *
     */
    private static final String TAG = "HomeFragment";

    /**
     * View model.
     *
     * Serve per salvare i dati specifici delle competizioni (gp/campionato e sessione selezionati).
     *
     */
    private HomeViewModel homeViewModel;

    /**
     * View binding.
     *
     */
    private FragmentHomeBinding binding;

    /**
     * Spinner gp/campionato.
     *
     */
    private Spinner spinnerLeague;

    /**
     * Spinner tipo gara.
     *
     */
    private Spinner spinnerSeason;

    /**
     * Spinner tipo sessione.
     *
     */
    private Spinner spinnerEvent;

    /**
     * Spinner categoria vettura.
     *
     */
    private Spinner spinnerGroup;

    /**
     * Pulsante avvio servizio.
     *
     */
    private Button buttonStart;

    /**
     * Pulsante arresto servizio.
     *
     */
    private Button buttonStop;

    /**
     * Pulsante aggiornamento competizioni live.
     *
     */
    private Button buttonRefresh;

    /**
     * Icona animazione se login per refresh.
     *
     */
    private ProgressBar spinnerRefresh;

    /**
     * Icona animazione se servizio in esecuzione.
     *
     */
    private ProgressBar spinnerRunning;

    /**
     * Selettore di provenienza, live o file.
     *
     */
    private CheckBox checkLive;

    /**
     * Selettore salvataggio dati.
     *
     */
    private CheckBox checkReport;

    private ImageView receiverImage;

    private ImageView senderImage;

    private Animation mAnimationRec = null;

    private Animation mAnimationSen = null;


    /**
     * Costante porta di comunicazione.
     *
     */
    public static final int UdpServerPORT = 20777;

    /**
     * Campo di testo per l'Ip di riferimento.
     *
     */
    private TextView infoIp;

    /**
     * Ultimo gruppo salvato.
     *
     * Utilizzato per sapere quale è stata l'ultima competizione ricevuta.
     *
     */
    private Integer savedGroup;

    /**
     * Ultima competizione salvata.
     *
     * Utilizzato per sapere quale è stata l'ultima competizione ricevuta.
     *
     */
    private Integer savedLeague;

    /**
     * Ultimo gran premio salvato.
     *
     * Utilizzato per sapere quale è stata l'ultima competizione ricevuta.
     *
     */
    private Integer savedSeason;

    /**
     * Ultimo evento salvato.
     *
     * Utilizzato per sapere quale è stata l'ultima competizione ricevuta.
     *
     */
    private Integer savedEvent;

    /**
     * Listener statico verso il fragment attivo.
     *
     * Utilizzato per informare l'activity dello stato dei check e per aggiornare i pulsanti.
     *
     */
    public static HomeListener homelistener;


    /**
     * Struttura dati competizioni.
     *
     * {@link Map} usato per salvare le competizioni live, proveniente dal file.
     *
     */
    private HashMap<Integer, SpinnerObject> spinnerData;

    /**
     * View principale.
     *
     * @return  View.
     */
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the root view itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        // The ViewModel is scoped to the activity, so the saved positions and flags outlive this
        // fragment's view.
        homeViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        // This static reference is overwritten each time a view is created, so it always points at
        // the most recent instance. onResume calls through it.
        homelistener = this;

        spinnerLeague = binding.league;
        spinnerSeason = binding.season;
        spinnerEvent = binding.event;
        spinnerGroup = binding.group;
        buttonRefresh = binding.refresh;
        buttonStart = binding.buttonStart;
        buttonStop = binding.buttonStop;
        spinnerRefresh = binding.refreshSpn;
        spinnerRunning = binding.runningSpinner;
        checkLive = binding.checkboxLive;
        checkReport = binding.checkboxReport;
        receiverImage = binding.receiverSpinner;
        senderImage = binding.senderSpinner;

        //disattivo check di default.
        homeViewModel.setCheck(false);
        homeViewModel.setReport(true);


        //Recupero campi di testo
        infoIp = binding.infoip;
        TextView infoport = binding.infoport;
        infoIp.setText(getIpAddress());
        infoport.setText(String.valueOf(UdpServerPORT));

        //Recupero posizioni spinner se ci sono stati salvataggi.
        savedGroup = homeViewModel.getPosGroup().getValue();
        // Any of these may be null when nothing has been selected yet, and the listeners check for
        // null before using them.
        savedLeague = homeViewModel.getPosLeague().getValue();
        savedSeason = homeViewModel.getPosSeason().getValue();
        savedEvent = homeViewModel.getPosEvent().getValue();

        /*
         *Listener click su check live.
         *
         * Se attivato attivo tutti gli spinner, il pulsante refresh e abilito il live check
         * presente nella view model per poterlo recuperare se ad es. rientro nella schermata.
         * Se disattivato disattivo tutti gli spinner, il pulsante refresh e disabilito il live check
         * presente nella view model per poterlo recuperare se ad es. rientro nella schermata.
         */
        checkLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox check = (CheckBox) v;
                if (check.isChecked()) {
                    spinnerGroup.setEnabled(true);
                    spinnerLeague.setEnabled(true);
                    spinnerSeason.setEnabled(true);
                    spinnerEvent.setEnabled(true);
                    buttonRefresh.setEnabled(true);
                    // The view model keeps the choice so it can be read back when the screen is
                    // re-entered.
                    homeViewModel.setCheck(true);
                } else {
                    spinnerGroup.setEnabled(false);
                    spinnerLeague.setEnabled(false);
                    spinnerSeason.setEnabled(false);
                    spinnerEvent.setEnabled(false);
                    buttonRefresh.setEnabled(false);
                    homeViewModel.setCheck(false);
                }
            }
        });

        /*
         *Listener click su check all'avvio del servizio.
         *
         * Solo per salvare nel view model.
         */
        checkReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox check = (CheckBox) v;
                if (check.isChecked()) {
                    homeViewModel.setReport(true);
                } else {
                    homeViewModel.setReport(false);
                }
            }
        });


        /*
         *Listener click su pulsante di refresh.
         *
         * Recupero le competizioni dal sito.
         */
        buttonRefresh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                refreshCompetition();
            }
        });

        /*
         *Listener sullo spinner delle categorie.
         *
         * Se c'erano già dati salvato li recupero e setto il relativo spinner.
         * Se infatti non ho cambiato categoria (es. era già stata selezionata la categoria
         * ed io mi salvo su quella categoria), per come è uno spinner non scrive
         * nulla e non ho alcuna informazione.
         * Quindi mi basta riempire il resto dell'altro spinner a catena con i dati che avevo salvato.
         */
        spinnerGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                homeViewModel.setPosGroup(position);
                // Navigation relies on spinner position equalling map key, as built in
                // setCompetition. Each level is looked up through the positions currently selected
                // in the parent spinners.
                if (spinnerData.get(0).getMap() != null && spinnerData.get(0).getMap().containsKey(position)) {
                    ArrayAdapter<String> leagueAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, spinnerData.get(0).getMap().get(position).getList());
                    leagueAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                    spinnerLeague.setAdapter(leagueAdapter);
                    // Saved positions are reapplied only while the service runs, to show the
                    // session in progress. Otherwise the adapter's default first item stays.
                    // Selecting fires the league listener, which continues the cascade.
                    if (savedLeague != null && UdpServerService.isActive)
                        spinnerLeague.setSelection(savedLeague, true);
                    // An empty league list has no item to select, so the league listener never
                    // runs to refresh the levels below. The season and event spinners are
                    // therefore emptied here with the same empty list, and the stored event is
                    // cleared.
                    if (spinnerData.get(0).getMap().get(position).getList().isEmpty()) {
                        ArrayAdapter<String> seasonAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, spinnerData.get(0).getMap().get(position).getList());
                        seasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                        spinnerSeason.setAdapter(seasonAdapter);

                        ArrayAdapter<String> eventAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, spinnerData.get(0).getMap().get(position).getList());
                        eventAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                        spinnerEvent.setAdapter(eventAdapter);
                        homeViewModel.setEvent(null);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        /*
         *Listener sullo spinner delle competizioni.
         *
         * Se c'erano già dati salvato li recupero e setto il relativo spinner.
         * Se infatti non ho cambiato competizione (es. era già stata selezionata la competizione
         * ed io mi salvo su quella competizione), per come è uno spinner non scrive
         * nulla e non ho alcuna informazione.
         * Quindi mi basta riempire il resto degli altri spinner a catena con i dati che avevo salvato.
         */
        spinnerLeague.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                homeViewModel.setPosLeague(position);
                if (spinnerData.get(0).getMap().get(spinnerGroup.getSelectedItemPosition()).getMap() != null && spinnerData.get(0).getMap().get(spinnerGroup.getSelectedItemPosition()).getMap().containsKey(position)) {
                    ArrayAdapter<String> seasonAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, spinnerData.get(0).getMap().get(spinnerGroup.getSelectedItemPosition()).getMap().get(position).getList());
                    seasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                    spinnerSeason.setAdapter(seasonAdapter);
                    if (savedSeason != null && UdpServerService.isActive)
                        spinnerSeason.setSelection(savedSeason, true);
                    // Same rule one level down. With no seasons, the season listener cannot clear
                    // the event spinner, so it is emptied here and the stored event is cleared.
                    if (spinnerData.get(0).getMap().get(spinnerGroup.getSelectedItemPosition()).getMap().get(position).getList().isEmpty()) {
                        ArrayAdapter<String> eventAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, spinnerData.get(0).getMap().get(spinnerGroup.getSelectedItemPosition()).getMap().get(position).getList());
                        eventAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                        spinnerEvent.setAdapter(eventAdapter);
                        homeViewModel.setEvent(null);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        /*
         *Listener sullo spinner delle sessioni.
         *
         * Se c'erano già dati salvato li recupero e setto il relativo spinner.
         * Se infatti non ho cambiato sessione (es. era già stata selezionata la sessione
         * ed io mi salvo su quella sessione), per come è uno spinner non scrive
         * nulla e non ho alcuna informazione.
         * Quindi mi basta riempire il resto degli altri spinner a catena con i dati che avevo salvato.
         */
        spinnerSeason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                homeViewModel.setPosSeason(position);
                if (spinnerData.get(0).getMap().get(spinnerGroup.getSelectedItemPosition()).getMap().get(spinnerLeague.getSelectedItemPosition()).getMap() != null && spinnerData.get(0).getMap().get(spinnerGroup.getSelectedItemPosition()).getMap().get(spinnerLeague.getSelectedItemPosition()).getMap().containsKey(position)) {
                    ArrayAdapter<String> eventAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, spinnerData.get(0).getMap().get(spinnerGroup.getSelectedItemPosition()).getMap().get(spinnerLeague.getSelectedItemPosition()).getMap().get(position).getList());
                    eventAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                    spinnerEvent.setAdapter(eventAdapter);
                    if (savedEvent != null && UdpServerService.isActive)
                        spinnerEvent.setSelection(savedEvent, true);
                    if (spinnerData.get(0).getMap().get(spinnerGroup.getSelectedItemPosition()).getMap().get(spinnerLeague.getSelectedItemPosition()).getMap().get(position).getList().isEmpty()) {
                        homeViewModel.setEvent(null);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        /*
         *Listener sullo spinner del tipo ti sessione.
         *
         * Salvo la posizione nel view model e, se il servizio non è attivo, anche l'id
         * dell'evento selezionato.
         * Siccome è l'ultimo spinner di tutti, non ho più nulla da aggiornare
         * e posso quindi terminare la catena dei listener.
         */
        spinnerEvent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                homeViewModel.setPosEvent(position);
                // The event id is written only while the service is stopped. Selections replayed
                // to show a running session therefore cannot replace the id that session was
                // started with.
                if (!UdpServerService.isActive) {
                    homeViewModel.setEvent(Integer.toString(spinnerData.get(0).getMap().get(spinnerGroup.getSelectedItemPosition()).getMap().get(spinnerLeague.getSelectedItemPosition()).getMap().get(spinnerSeason.getSelectedItemPosition()).getMap().get(position).getId()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }


        });


        ScrollView root = binding.getRoot();

        //Richiamo che popola la struttura dati delle competizioni live.
        setCompetition();


        return root;
    }

    /**
     * Pulisco il binding.
     *
     */
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view tree once the view is destroyed.
        binding = null;
    }

    /**
     * Metodo che inseririsce le competizioni live.
     *
     * Tramite l'uso di strutture dati vengono recuperate le informazioni relative al campionato in modo strutturato:
     * Structure_0     |     Gp/campionati 0      |      Gara     |      Sessioni
     *                 |                          |     gara/q3   |            -
     *                 |                          |    gara/q2/ecc|            -
     *                 |                          |     club      |          Prova
     *                 |             -------------------------------------------------
     *                 |      Gp/campionati 1  .........
     *                 |            .              .
     *                 |            .              .
     *                 |            .              .
     *                 |
     *
     *
     *
     */
    public void setCompetition() {
        try {
            //Apro File delle competizioni se c'è lo recupero
            //altrimenti passo nel catch e disattivo tutti i campi.
            FileInputStream fis = getActivity().openFileInput("leagueFile");
            //Se arrivo qua vuol dire che esiste, quindi attivo tutti i campi.
            spinnerLeague.setClickable(true);
            spinnerSeason.setClickable(true);
            spinnerEvent.setClickable(true);
            spinnerGroup.setClickable(true);
            checkLive.setClickable(true);
            buttonRefresh.setClickable(true);
            //Recupero dati dal file nel Json.
            InputStreamReader isr = new InputStreamReader(fis, StandardCharsets.UTF_8);
            BufferedReader reader = new BufferedReader(isr);
            String jsonString = reader.readLine();
            reader.close();
            // Only the first line is read, so the stored JSON must sit on a single line.
            // JSONObject.toString in refreshCompetition writes it that way. An empty file gives
            // no line at all.
            if (jsonString != null && !jsonString.isEmpty()) {
                // The structure is rebuilt from scratch on each call, so a refresh replaces the
                // old competitions rather than merging with them.
                spinnerData = new HashMap<>();
                JSONObject json = new JSONObject(jsonString);
                //LIVELLO 0 : RADICE
                SpinnerObject structure = new SpinnerObject();
                //Lista delle categorie.
                List<String> list = new ArrayList();
                //Mappa contenente le categorie.
                HashMap<Integer, SpinnerObject> map = new HashMap<>();
                // Expected shape: "data" is an array of [id, name, children] triples nested four
                // levels deep (category, GP/championship, race, session). Sessions use only [id,
                // name]. Each map key is the loop index, so a spinner position is always the key
                // of the matching child.
                for (int i = 0; i < json.getJSONArray("data").length(); i++) {
                    //Categoria da recuperare.
                    JSONArray temp = (JSONArray) json.getJSONArray("data").get(i);
                    list.add(temp.get(1).toString());
                    SpinnerObject structure1 = new SpinnerObject();
                    //LIVELLO 1: CATEGORIA
                    structure1.setId(Integer.parseInt(temp.get(0).toString()));
                    List<String> list1 = new ArrayList<>();
                    //Mappa contenente i GP/campionati.
                    HashMap<Integer, SpinnerObject> map1 = new HashMap<>();
                    for (int k = 0; k < ((JSONArray) temp.get(2)).length(); k++) {

                        //Salvo il GP/campionato dal relativo array.
                        JSONArray temp1 = (JSONArray) ((JSONArray) temp.get(2)).get(k);
                        list1.add(temp1.get(1).toString());
                        SpinnerObject structure2 = new SpinnerObject();
                        //LIVELLO 2: GP/CAMPIONATO
                        structure2.setId(Integer.parseInt(temp1.get(0).toString()));

                        List<String> list2 = new ArrayList<>();
                        //Mappa contenente gare.
                        HashMap<Integer, SpinnerObject> map2 = new HashMap<>();
                        for (int m = 0; m < ((JSONArray) temp1.get(2)).length(); m++) {
                            //Salvo il tipo di gara dal relativo array.
                            JSONArray temp2 = (JSONArray) ((JSONArray) temp1.get(2)).get(m);
                            list2.add(temp2.get(1).toString());
                            SpinnerObject structure3 = new SpinnerObject();
                            //LIVELLO 3: GARA
                            structure3.setId(Integer.parseInt(temp2.get(0).toString()));

                            List<String> list3 = new ArrayList<>();
                            //Mappa contenente sessioni.
                            HashMap<Integer, SpinnerObject> map3 = new HashMap<>();
                            for (int n = 0; n < ((JSONArray) temp2.get(2)).length(); n++) {
                                //Salvo il tipo di sessione dal relativo array.
                                JSONArray temp3 = (JSONArray) ((JSONArray) temp2.get(2)).get(n);
                                list3.add(temp3.get(1).toString());
                                SpinnerObject structure4 = new SpinnerObject();
                                //LIVELLO 4: SESSIONI
                                structure4.setId(Integer.parseInt(temp3.get(0).toString()));
                                // The key n matches the index of the same session in list3.
                                map3.put(n, structure4);
                            }
                            //Setto la lista delle sessioni.
                            structure3.setList(list3);
                            //Setto le relative sessioni.
                            structure3.setMap(map3);
                            map2.put(m, structure3);
                        }
                        //Setto la lista delle gare.
                        structure2.setList(list2);
                        //Setto le relative gare.
                        structure2.setMap(map2);
                        map1.put(k, structure2);
                    }
                    //Setto la lista dei gp/campionati.
                    structure1.setList(list1);
                    //Setto i relativi gp/campionati.
                    structure1.setMap(map1);
                    //Aggiungo la categoria alla mappa.
                    map.put(i, structure1);
                }
                //Setto la radice.
                structure.setId(0);
                //Setto la lista delle categorie
                structure.setList(list);
                //Setto le relative categorie
                structure.setMap(map);

                //Aggiungo la radice alla struttura dati.
                spinnerData.put(0, structure);
            }
        } catch (IOException e) {
            // A missing file throws FileNotFoundException, an IOException, so every live control
            // becomes unclickable. spinnerData keeps whatever it held before.
            spinnerLeague.setClickable(false);
            spinnerSeason.setClickable(false);
            spinnerEvent.setClickable(false);
            spinnerGroup.setClickable(false);
            checkLive.setClickable(false);
            buttonRefresh.setClickable(false);
        } catch (JSONException e) {

        }

        //Se ho il file
        if ((spinnerData != null) && (!spinnerData.isEmpty())) {
            //Inserisco le categorie nel relativo spinner.
            ArrayAdapter<String> groupAdapter = new ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, spinnerData.get(0).getList());
            // The categories come from the root list, in file order.
            groupAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
            spinnerGroup.setAdapter(groupAdapter);
            //Se c'erano già dati salvato (e il servizio è attivo) li recupero e setto il relativo spinner (categoria).
            //Se infatti non ho cambiato categoria (es. era già stata selezionata la categoria
            //ed io mi salvo su quella categoria), per come è uno spinner non scrive
            //nulla e non ho alcuna informazione.
            //In questo caso allora mi salvo i dati precedenti, in modo da "far vedere" che ho mantenuto
            //la precedente categoria, è un elemento in più per il controllo dell'utente.
            if (savedGroup != null && UdpServerService.isActive) {
                // Either branch fires the group listener, which starts the whole chain of spinner
                // updates down to the event.
                spinnerGroup.setSelection(savedGroup);
            } else {
                //Altrimenti se non c'erano dati salvati parto da 0 (prima categoria).
                //Serve far partire lo spinner così da far partire tutta la catena dei listener.
                spinnerGroup.setSelection(0);
            }
        }
    }

    /**
     * Metodo per recuperare l'IP.
     *
     * @return l'ip se disponibile, altrimenti 0.0.0.0 se non connesso.
     */
    private String getIpAddress() {
        WifiManager wifiManager = (WifiManager) (getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        String ip = "0.0.0.0";
        try {
            byte[] ipBytes = BigInteger.valueOf(wifiManager.getConnectionInfo().getIpAddress()).toByteArray();
            ArrayUtils.reverse(ipBytes);
            ip = InetAddress.getByAddress(ipBytes).getHostAddress();
        } catch (Exception ex) {

        }
        return ip;
    }

    /**
     * Alla ripresa aggiorno l'IP e i pulsanti in base allo stato del servizio.
     *
     */
    @Override
    public void onResume() {
        super.onResume();
        infoIp.setText(getIpAddress());
        // Buttons are synced with the service state on every resume, because the service may have
        // started or stopped while the screen was hidden.
        if (!UdpServerService.isActive) {
            homelistener.UpdateStopButton();
        } else {
            homelistener.UpdateStartButton();
        }
    }

    /**
     * Recupero delle competizioni introdotte di recente.
     *
     * Eseguo una chiamata POST per recuperare le ultime competizioni, la richiesta ritorna
     * un JSON con tutte le ultime competizioni.
     * Salvo il JSON nel file "leagueFile"
     */
    public void refreshCompetition() {
        //Ottengo mail e password dagli account configurati nel telefono.
        AccountManager am = AccountManager.get(requireActivity());
        Account[] accounts = am.getAccountsByType("formula_league.eu");
        String email = null;
        String psw = null;
        // Only the first account of this type is used. The request is sent only when both its name
        // and its password are present.
        if (accounts.length > 0) {
            email = accounts[0].name;
            psw = am.getPassword(accounts[0]);
        }
        if (email != null && psw != null) {
            // The progress bar is shown only when a request is actually queued, and both callbacks
            // hide it again.
            spinnerRefresh.setVisibility(View.VISIBLE);
            final String finalEmail = email;
            final String finalPsw = psw;
            // A new request queue is created on every refresh and stopped once it has answered.
            RequestQueue queue = Volley.newRequestQueue(requireActivity());
            String url = "https://www.league-service.example/live/link";
            // prepare the Request
            StringRequest getRequest = new StringRequest(Request.Method.POST, url,
                    (String response) -> {
                        // response
                        queue.stop();
                        spinnerRefresh.setVisibility(View.INVISIBLE);
                        try {
                            JSONObject json = new JSONObject(response);
                            // Only a response whose "code" is "0" is saved. Any other code leaves
                            // the file and the spinners untouched.
                            if (json.get("code").toString().equals("0")) {
                                //Scrivo sul file il json per salvare tutte le competizioni.
                                String jsonString = json.toString();
                                // MODE_PRIVATE overwrites the previous file, and setCompetition
                                // then rebuilds the spinners from the new content.
                                try (FileOutputStream fos = requireActivity().openFileOutput("leagueFile", Context.MODE_PRIVATE)) {
                                    fos.write(jsonString.getBytes());
                                } catch (IOException e) {
                                }

                                //Aggiorno il check.
                                setCompetition();
                            }
                        } catch (Throwable j) {
                            //Non va fatto nulla.
                        }
                    },
                    (VolleyError error) -> {
                        // On a network error only the progress indicator is hidden, and the
                        // existing competitions remain.
                        queue.stop();
                        spinnerRefresh.setVisibility(View.INVISIBLE);
                    }
            )

            {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("mail", finalEmail);
                    params.put("psw", finalPsw);
                    return params;
                }
            };

            queue.add(getRequest);
        }
    }


    /**
     * Metodo per recuperare il check.
     *
     * Il check risiede nel fragment.
     *
     * @return true : live spuntato, false: live tolto
     */
    @Override
    public boolean checkLiveTelemetry() {
        return checkLive.isChecked();
    }

    /**
     * Metodo per recuperare il check.
     *
     * Il check risiede nel fragment.
     *
     * @return true : report spuntato, false: report tolto.
     */
    @Override
    public boolean saveReportTelemetry() {
        return checkReport.isChecked();
    }

    /**
     * Metodo per aggiornare pulsanti quando il servizio è entrato in esecuzione.
     *
     * Il servizio e sia in esecuzione, deve quindi disattivare pulsanti non abilitati in questo modo e
     * deve fare girare l'animazione che simboleggia il funzionamento del servizio.
     *
     */
    @Override
    public void UpdateStartButton() {
        buttonStop.setEnabled(true);
        buttonStart.setEnabled(false);
        // While the service runs, the competition choice and the live source are locked.
        spinnerGroup.setEnabled(false);
        spinnerLeague.setEnabled(false);
        spinnerSeason.setEnabled(false);
        spinnerEvent.setEnabled(false);
        buttonRefresh.setEnabled(false);
        checkLive.setEnabled(false);
        spinnerRunning.setVisibility(View.VISIBLE);
        // Both data indicators start hidden on every service start. Only a later call with true
        // shows them.
        checkDataTelemetryReceived(false);
        checkDataTelemetryLiveSender(false);
    }

    /**
     * Metodo per aggiornare pulsanti quando il servizio è stato terminato (o mai partito-..).
     *
     * Il servizio non è più in esecuzione, deve quindi abilitare pulsanti non utilizzati in questo modo e
     * deve fermare l'animazione.
     *
     */
    @Override
    public void UpdateStopButton() {
        // The spinners and the refresh button follow the live checkbox, matching its click
        // listener.
        checkLive.setEnabled(true);
        if (checkLive.isChecked()) {
            spinnerGroup.setEnabled(true);
            spinnerLeague.setEnabled(true);
            spinnerSeason.setEnabled(true);
            spinnerEvent.setEnabled(true);
            buttonRefresh.setEnabled(true);
        } else {
            spinnerGroup.setEnabled(false);
            spinnerLeague.setEnabled(false);
            spinnerSeason.setEnabled(false);
            spinnerEvent.setEnabled(false);
            buttonRefresh.setEnabled(false);
        }
        buttonStop.setEnabled(false);
        buttonStart.setEnabled(true);
        spinnerRunning.setVisibility(View.INVISIBLE);

        // Indicators are hidden when the service stops, whatever state they were in.
        checkDataTelemetryReceived(false);
        checkDataTelemetryLiveSender(false);

        //Azzero variabili che si salvano competizione/settaggi.
        savedGroup = null;
        savedLeague = null;
        savedSeason = null;
        savedEvent = null;
    }

    /**
     * Metodo per abilitare/disabilitare l'animazione che simboleggia un check sull'arrivo dei dati.
     *
     * @param enable Stato spinner, true spinner visibile, false nascosto.
     */
    @Override
    public void checkDataTelemetryReceived(boolean enable) {
        // Start animating the image
        if (enable) {
            // The animation is created only on the first enable, so repeated true calls do not
            // restart it. Each fade lasts 500 ms and REVERSE fades back in, giving a one-second
            // blink.
            if (mAnimationRec == null) {
                receiverImage.setVisibility(View.VISIBLE);
                mAnimationRec = new AlphaAnimation(1.0f, 0.0f);
                mAnimationRec.setDuration(500);
                mAnimationRec.setInterpolator(new LinearInterpolator());
                mAnimationRec.setRepeatCount(Animation.INFINITE);
                mAnimationRec.setRepeatMode(Animation.REVERSE);
                receiverImage.startAnimation(mAnimationRec);
            }
        } else {
            // Clearing and nulling the animation lets the next enable create and start a fresh
            // one.
            receiverImage.setVisibility(View.INVISIBLE);
            receiverImage.clearAnimation();
            mAnimationRec = null;
        }
    }

    /**
     * Metodo per abilitare/disabilitare l'animazione che simboleggia un check sull'auvio dell'invio.
     *
     * @param enable Stato spinner, true spinner visibile, false nascosto.
     */
    @Override
    public void checkDataTelemetryLiveSender(boolean enable) {
        // Start animating the image
        if (enable) {
            // Same scheme as the receiver indicator: created once per enable, 500 ms fades,
            // repeating indefinitely.
            if (mAnimationSen == null) {
                senderImage.setVisibility(View.VISIBLE);
                mAnimationSen = new AlphaAnimation(1.0f, 0.0f);
                mAnimationSen.setDuration(500);
                mAnimationSen.setInterpolator(new LinearInterpolator());
                mAnimationSen.setRepeatCount(Animation.INFINITE);
                mAnimationSen.setRepeatMode(Animation.REVERSE);
                senderImage.startAnimation(mAnimationSen);
            }
        } else {
            // Nulling the animation lets the next true call start it again.
            senderImage.setVisibility(View.INVISIBLE);
            senderImage.clearAnimation();
            mAnimationSen = null;
        }
    }

}
